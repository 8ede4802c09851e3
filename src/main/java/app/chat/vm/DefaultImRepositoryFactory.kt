/*
 * Function object that returns a new ImRepository on every call.
 */
package app.chat.vm

import im.entity.ImRepository

object DefaultImRepositoryFactory: () -> ImRepository
{
    override fun invoke(): ImRepository
    {
        return ImRepository()
    }
}
