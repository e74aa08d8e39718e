/*
 * Builds a CardAddressPresenter.AddressView for Dagger by passing the fragment from an
 * InjectionFragment provider to FragmentModule.provideBaseCardDataView. get resolves the provider
 * on every call and delegates to the static helper, which callers can also use directly with a
 * fragment they already hold.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;

public final class BaseCardDataViewFactory implements Factory<CardAddressPresenter.AddressView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public BaseCardDataViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public CardAddressPresenter.AddressView get() {
        return provideBaseCardDataView(this.module, this.fragmentProvider.get());
    }

    public static BaseCardDataViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new BaseCardDataViewFactory(module, provider);
    }

    /**
     * A null result from the module raises NullPointerException instead of being injected.
     */
    public static CardAddressPresenter.AddressView provideBaseCardDataView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideBaseCardDataView(fragment));
    }
}
