/*
 * Dagger members injector for RequestCardUncertificatedFragment. injectMembers first fills five
 * fields through BaseCardDataFragmentMembersInjector's static setters: the Glide request manager,
 * the OAuth helper, the CardAddressPresenter, RxPermissions and the map helper. It then sets the
 * fragment's own RequestCardCertificationPresenter. Each provider is asked for exactly one value
 * per injection.
 */
package kr.co.lantadex.ui.cards.request.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragmentMembersInjector;

public final class RequestCardUncertificatedFragmentInjector implements MembersInjector<RequestCardUncertificatedFragment> {
    private final Provider<com.bumptech.glide.RequestManager> glideProvider;

    private final Provider<kr.co.lantadex.data.helper.user.OauthHelper> oauthHelperProvider;

    /**
     * Supplies the CardAddressPresenter that goes through the shared setter's injectPresenter;
     * presenterProvider below fills this class's own presenter field.
     */
    private final Provider<kr.co.lantadex.ui.base.presenter.CardAddressPresenter> basePresenterProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<kr.co.lantadex.data.helper.stack.MapHelper> mapHelperProvider;

    private final Provider<RequestCardCertificationPresenter> presenterProvider;

    public RequestCardUncertificatedFragmentInjector(Provider<com.bumptech.glide.RequestManager> glideProvider,
            Provider<kr.co.lantadex.data.helper.user.OauthHelper> oauthHelperProvider,
            Provider<kr.co.lantadex.ui.base.presenter.CardAddressPresenter> basePresenterProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<kr.co.lantadex.data.helper.stack.MapHelper> mapHelperProvider,
            Provider<RequestCardCertificationPresenter> presenterProvider) {
        this.glideProvider = glideProvider;
        this.oauthHelperProvider = oauthHelperProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.mapHelperProvider = mapHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and passes them straight through.
     */
    public static MembersInjector<RequestCardUncertificatedFragment> create(
            Provider<com.bumptech.glide.RequestManager> glideProvider,
            Provider<kr.co.lantadex.data.helper.user.OauthHelper> oauthHelperProvider,
            Provider<kr.co.lantadex.ui.base.presenter.CardAddressPresenter> basePresenterProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<kr.co.lantadex.data.helper.stack.MapHelper> mapHelperProvider,
            Provider<RequestCardCertificationPresenter> presenterProvider) {
        return new RequestCardUncertificatedFragmentInjector(glideProvider,
            oauthHelperProvider,
            basePresenterProvider,
            rxPermissionsProvider,
            mapHelperProvider,
            presenterProvider);
    }

    @Override
    public void injectMembers(RequestCardUncertificatedFragment instance) {
        // The shared setters run first, so the fields they fill are set before this fragment's own
        // presenter.
        BaseCardDataFragmentMembersInjector.injectGlide(instance, glideProvider.get());
        BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, oauthHelperProvider.get());
        BaseCardDataFragmentMembersInjector.injectPresenter(instance, basePresenterProvider.get());
        BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        BaseCardDataFragmentMembersInjector.injectMapHelper(instance, mapHelperProvider.get());
        // The two presenters are stored through different setters, so neither assignment
        // overwrites the other.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must stay non-private and visible within this
     * package.
     */
    public static void injectPresenter(RequestCardUncertificatedFragment instance,
            RequestCardCertificationPresenter presenter) {
        instance.presenter = presenter;
    }
}
