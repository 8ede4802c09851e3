package thread

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The pool for blocking work that must stay off the main thread (push token lookups). */
object ThreadPool {
    private val pool: Executor by lazy { Executors.newCachedThreadPool() }

    fun getExecutor(): Executor = pool
}
