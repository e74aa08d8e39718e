/*
 * Declares the injection entry point that fills in an UnregisterReasonFragment's members.
 */
package kr.co.lantadex.ui.settings.account.delete;

public interface UnregisterReasonComponent {
    void inject(UnregisterReasonFragment fragment);
}
