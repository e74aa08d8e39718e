/*
 * Declares the single injection entry point that fills an InquiryActivity's fields.
 */
package kr.co.lantadex.ui.inquiry;

public interface InquiryActivityComponent {
    void inject(InquiryActivity activity);
}
