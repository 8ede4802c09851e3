/*
 * V2TIMCallback whose success and error handlers both ignore the result.
 */
package app.chat.vm

import com.tencent.imsdk.v2.V2TIMCallback

class EmptyV2TIMCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {

    }

    override fun onSuccess() {

    }

}
