/*
 * Produces the RequestCardCertificationView for the stack detail graph. It asks StackDetailModule
 * to build one from the current InjectionFragment. get() reads the fragment provider on every
 * call, so each call goes through the module again.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardCertificationPresenter;

import javax.inject.Provider;

public final class RequestCardUncertificatedViewFactory implements Factory<RequestCardCertificationPresenter.RequestCardCertificationView> {
    private final StackDetailModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public RequestCardUncertificatedViewFactory(StackDetailModule module, Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RequestCardCertificationPresenter.RequestCardCertificationView get() {
        return provideRequestCardUncertificatedView(module, fragmentProvider.get());
    }

    /**
     * Static factory that keeps the module and the fragment provider together for later get()
     * calls.
     */
    public static RequestCardUncertificatedViewFactory create(StackDetailModule module, Provider<InjectionFragment> fragmentProvider) {
        return new RequestCardUncertificatedViewFactory(module, fragmentProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
     * method never hands out null.
     */
    public static RequestCardCertificationPresenter.RequestCardCertificationView provideRequestCardUncertificatedView(StackDetailModule module, InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideRequestCardUncertificatedView(fragment));
    }
}
