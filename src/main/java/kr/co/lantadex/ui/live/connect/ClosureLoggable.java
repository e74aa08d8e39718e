/*
 * Hook that lets a hosted fragment log an analytics event when closed.
 */
package kr.co.lantadex.ui.live.connect;

public interface ClosureLoggable {

    void logClosure();
}
