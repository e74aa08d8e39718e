/*
 * Sets an InquiryActivity's presenter and adapter fields from two Providers. create only wraps the
 * providers in a new injector. injectMembers asks each provider for a value and passes it to a
 * static setter. Each setter writes the activity's field directly, so those fields must stay
 * visible inside this package.
 */
package kr.co.lantadex.ui.inquiry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryActivityMembersInjector implements MembersInjector<InquiryActivity> {
    private final Provider<InquiryPresenter> presenterProvider;

    private final Provider<InquiryImageAdapter> adapterProvider;

    public InquiryActivityMembersInjector(Provider<InquiryPresenter> presenterProvider, Provider<InquiryImageAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<InquiryActivity> create(Provider<InquiryPresenter> presenterProvider, Provider<InquiryImageAdapter> adapterProvider) {
        return new InquiryActivityMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(InquiryActivity instance) {
        // The presenter is assigned before the adapter, and each call takes one value from its
        // provider.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectPresenter(InquiryActivity instance, InquiryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(InquiryActivity instance, InquiryImageAdapter adapter) {
        instance.adapter = adapter;
    }
}
