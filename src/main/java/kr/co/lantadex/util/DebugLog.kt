/*
 * Logs only in debug builds. Each message is prefixed with the caller's file, line, class and
 * method, found by walking the current thread's stack trace. Every public entry point checks
 * AppInfo.isDebugMode() first, so nothing is built or logged otherwise. An empty tag falls back to
 * a fixed default, and the dt variants add the thread name.
 */
package kr.co.lantadex.util

import android.util.Log

object DebugLog {
    private fun orDefaultTag(tag: String): String = tag.ifEmpty { DEFAULT_TAG }

    private fun buildLogMessage(msg: String, withThreadName: Boolean): String {
        val sb = StringBuilder()
        // Starts a fixed number of frames up the stack and moves one frame further up on each
        // pass.
        var stackTraceIndex = 5

        // Walk up the stack to the first caller outside this logger
        while (true) {
            val stackTraceElement = Thread.currentThread().stackTrace[stackTraceIndex++]
            val callerClassName = stackTraceElement.className
            val callerClassSimpleName =
                callerClassName.substringAfterLast(".").substringBefore("$")

            // Stops at the first frame whose simple class name, with any "$" suffix removed,
            // differs from this logger's. The index check caps the search: frames 5, 6 and 7 are
            // read, and after frame 7 the index is 8, so the loop returns even if that frame still
            // names this logger.
            if (callerClassSimpleName != javaClass.simpleName || stackTraceIndex > 7) {
                if (withThreadName) {
                    sb.append(" ${Thread.currentThread().name} : ")
                }

                // Produces text such as "(Foo.kt:42) -> Foo -> bar() -> [msg]=> text", optionally
                // preceded by the thread name. The method name keeps only the part after its last
                // "$".
                return sb.append("(")
                    .append(stackTraceElement?.fileName)
                    .append(":")
                    .append(stackTraceElement?.lineNumber)
                    .append(")")
                    .append(" -> ")
                    .append(callerClassSimpleName)
                    .append(" -> ")
                    .append(stackTraceElement?.methodName?.substringAfterLast("$"))
                    .append("() -> [msg]=> ")
                    .append(msg)
                    .toString()
            }
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (AppInfo.isDebugMode()) {
            Log.d(orDefaultTag(tag), buildLogMessage(msg, false))
        }
    }

    @JvmStatic
    fun d(msg: String = "is called") {
        if (AppInfo.isDebugMode()) {
            Log.d(orDefaultTag(""), buildLogMessage(msg, false))
        }
    }

    @JvmStatic
    fun debug(msg: String) = d(msg)

    @JvmStatic
    fun dt(tag: String, msg: String = "is called") {
        if (AppInfo.isDebugMode()) {
            Log.d(orDefaultTag(tag), buildLogMessage(msg, true))
        }
    }

    @JvmStatic
    fun dt(msg: String = "is called") {
        if (AppInfo.isDebugMode()) {
            Log.d(orDefaultTag(""), buildLogMessage(msg, true))
        }
    }

    @JvmStatic
    fun e(msg: String) {
        if (AppInfo.isDebugMode()) {
            Log.e(orDefaultTag(""), buildLogMessage(msg, false))
        }
    }

    /**
     * Used whenever the given tag is empty. The no-tag overloads and e always pass an empty tag,
     * so they always log under this tag.
     */
    private const val DEFAULT_TAG = "rememberapp"
}
