/*
 * A singleton that is itself a () -> VideoChatRepository function. It can be passed wherever a
 * repository factory of that type is expected.
 */
package com.gallarex.say.im.view

import app.videochat.VideoChatRepository

object VideoChatRepositoryFactory : () -> VideoChatRepository {
    /**
     * Creates a new repository on every call; nothing is cached.
     */
    override fun invoke(): VideoChatRepository {
        return VideoChatRepository()
    }
}
