/*
 * Declares the injection entry point that fills LiveRequestsFragment's @Inject fields.
 */
package kr.co.lantadex.ui.live.request;

public interface LiveRequestsComponent {
    void inject(LiveRequestsFragment fragment);
}
