/*
 * Maps the InjectionActivity from a provider to a TeamInquiryPresenter.InquiryView through
 * ActivityModule2.provideInquiryView. The module and provider are fixed at construction, and the
 * activity is looked up only when get runs.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryPresenter;

public final class InquiryViewFactory implements Factory<TeamInquiryPresenter.InquiryView> {

    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public InquiryViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public TeamInquiryPresenter.InquiryView get() {
        return provideInquiryView(this.module, this.activityProvider.get());
    }

    public static InquiryViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new InquiryViewFactory(module, provider);
    }

    /**
     * The null check turns a null view from the module into a NullPointerException at provision
     * time rather than at first use.
     */
    public static TeamInquiryPresenter.InquiryView provideInquiryView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideInquiryView(activity));
    }
}
