/*
 * Exposes InquiryModule.provideView as a Factory. get pulls the current activity from its provider
 * and passes it, with the module, to the static provideView. That method calls the module and
 * rejects a null result.
 */
package kr.co.lantadex.ui.inquiry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class InquiryModule_ProvideViewFactory
        implements Factory<InquiryPresenter.InquiryView> {
    private final InquiryModule module;

    private final Provider<kr.co.lantadex.dagger.injection.InjectionActivity> activityProvider;

    public InquiryModule_ProvideViewFactory(InquiryModule module, Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public InquiryPresenter.InquiryView get() {
        return provideView(module, activityProvider.get());
    }

    public static InquiryModule_ProvideViewFactory create(InquiryModule module, Provider<InjectionActivity> activityProvider) {
        return new InquiryModule_ProvideViewFactory(module, activityProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
     * of get never receive null.
     */
    public static InquiryPresenter.InquiryView provideView(InquiryModule instance, InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
