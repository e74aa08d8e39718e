/*
 * Supplies the Inquiry view by casting the injecting activity to InquiryView; an activity that
 * doesn't implement it throws ClassCastException.
 */
package kr.co.lantadex.ui.inquiry;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public class InquiryModule {
    public InquiryPresenter.InquiryView provideView(final InjectionActivity activity) {
        return (InquiryPresenter.InquiryView) activity;
    }
}
