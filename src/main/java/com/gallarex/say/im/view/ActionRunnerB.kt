/*
 * Function object whose every invocation calls VideoManager.reportVideo with no arguments.
 */
package com.gallarex.say.im.view

import video.VideoManager

object ActionRunnerB : () -> Unit {
    override fun invoke() {
        VideoManager.reportVideo()
    }
}
