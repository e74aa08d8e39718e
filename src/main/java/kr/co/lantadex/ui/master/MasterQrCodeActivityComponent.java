/*
 * Declares the single injection entry point that the activity base uses.
 */
package kr.co.lantadex.ui.master;

public interface MasterQrCodeActivityComponent {
    void injectMasterQrCodeActivity(MasterQrCodeActivity activity);
}
