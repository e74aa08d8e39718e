/*
 * Dagger members injector that fills a SharebookCardEditFragment's dependencies from providers.
 * The Glide request manager, RxPermissions, OauthHelper and the base validation presenter are set
 * through BaseCardEditFragmentInjector. The sharebook presenter is then set on the fragment's
 * package-private field. Each injectMembers call asks each provider once.
 */
package kr.co.lantadex.ui.teams.teambook.card.edit;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.fragment.edit.BaseCardEditFragmentInjector;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public final class SharebookCardEditMembersInjector implements MembersInjector<SharebookCardEditFragment> {
    private final Provider<RequestManager> glideProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<OauthHelper> oauthHelperProvider;

    /**
     * Feeds the base class's presenter slot. The fragment's own SharebookCardEditPresenter comes
     * from cardEditPresenterProvider.
     */
    private final Provider<CardValidationPresenter<SharebookCard>> basePresenterProvider;

    private final Provider<SharebookCardEditPresenter> cardEditPresenterProvider;

    public SharebookCardEditMembersInjector(Provider<RequestManager> glideProvider,
                                            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<OauthHelper> oauthHelperProvider,
                                            Provider<CardValidationPresenter<SharebookCard>> basePresenterProvider, Provider<SharebookCardEditPresenter> cardEditPresenterProvider) {
        this.glideProvider = glideProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.oauthHelperProvider = oauthHelperProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.cardEditPresenterProvider = cardEditPresenterProvider;
    }

    /**
     * Static factory that takes the same providers as the constructor, in the same order.
     */
    public static MembersInjector<SharebookCardEditFragment> create(Provider<RequestManager> glideProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<OauthHelper> oauthHelperProvider, Provider<CardValidationPresenter<SharebookCard>> basePresenterProvider, Provider<SharebookCardEditPresenter> cardEditPresenterProvider) {
        return new SharebookCardEditMembersInjector(glideProvider, rxPermissionsProvider, oauthHelperProvider, basePresenterProvider, cardEditPresenterProvider);
    }

    @Override
    public void injectMembers(SharebookCardEditFragment instance) {
        BaseCardEditFragmentInjector.injectGlide(instance, glideProvider.get());
        BaseCardEditFragmentInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        BaseCardEditFragmentInjector.injectOauthHelper(instance, oauthHelperProvider.get());
        // The base presenter is set before the sharebook presenter. Both must be in place before
        // onCreateView, where readArguments calls presenter.setTeamId.
        BaseCardEditFragmentInjector.injectPresenter(instance, basePresenterProvider.get());
        SharebookCardEditMembersInjector.injectPresenter(instance, cardEditPresenterProvider.get());
    }
    public static void injectPresenter(SharebookCardEditFragment instance, SharebookCardEditPresenter presenter) {
        // Direct assignment works because presenter has package access and this class is in the
        // fragment's package.
        instance.presenter = presenter;
    }
}
