/*
 * Declares the entry point that injects a LiveConnectActivity's dependencies.
 */
package kr.co.lantadex.ui.live.connect;

public interface LiveConnectComponent {

    void inject(LiveConnectActivity activity);
}
