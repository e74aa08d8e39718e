/*
 * Dagger members injector for SharebookMemberCardDataFragment. It holds seven providers, and
 * injectMembers takes one value from each and writes it into the fragment. Six of the values go
 * into fields declared by base card fragment classes, so they are set through the static inject
 * methods of BaseCardDataFragmentMembersInjector and BaseStackCardDataFragmentMembersInjector.
 * Only teamDownloader is assigned here. create and the constructor take the same providers in the
 * same order.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.social.KakaoShare;

public final class SharebookMemberCardDataFragmentMembersInjector
        implements MembersInjector<SharebookMemberCardDataFragment> {
    /**
     * The providers are stored, not their values. Nothing is fetched until injectMembers runs, so
     * each injection gets whatever the binding's scope hands out at that moment.
     */
    private final Provider<RequestManager> glideProvider;

    private final Provider<OauthHelper> oauthHelperProvider;

    private final Provider<CardAddressPresenter> presenterProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<MapHelper> mapHelperProvider;

    private final Provider<KakaoShare> kakaoProvider;

    private final Provider<SharebookDownloader> teamDownloaderProvider;

    public SharebookMemberCardDataFragmentMembersInjector(
            Provider<RequestManager> glideProvider,
            Provider<OauthHelper> oauthHelperProvider,
            Provider<CardAddressPresenter> presenterProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<MapHelper> mapHelperProvider,
            Provider<KakaoShare> kakaoProvider,
            Provider<SharebookDownloader> teamDownloaderProvider) {

        this.glideProvider = glideProvider;
        this.oauthHelperProvider = oauthHelperProvider;
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.mapHelperProvider = mapHelperProvider;
        this.kakaoProvider = kakaoProvider;
        this.teamDownloaderProvider = teamDownloaderProvider;
    }

    /**
     * Static factory that only wraps the constructor and adds no checks, so a null provider fails
     * later, at get() inside injectMembers.
     */
    public static MembersInjector<SharebookMemberCardDataFragment> create(
            Provider<RequestManager> glideProvider,
            Provider<OauthHelper> oauthHelperProvider,
            Provider<CardAddressPresenter> presenterProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
            Provider<MapHelper> mapHelperProvider,
            Provider<KakaoShare> kakaoProvider,
            Provider<SharebookDownloader> teamDownloaderProvider) {

        return new SharebookMemberCardDataFragmentMembersInjector(
                glideProvider,
                oauthHelperProvider,
                presenterProvider,
                rxPermissionsProvider,
                mapHelperProvider,
                kakaoProvider,
                teamDownloaderProvider);
    }

    @Override
    public void injectMembers(SharebookMemberCardDataFragment instance) {
        // Base-class fields are filled first and the subclass field last: the base card data
        // fields, then the stack base's kakao field, then teamDownloader.
        BaseCardDataFragmentMembersInjector.injectGlide(
                instance, glideProvider.get());

        BaseCardDataFragmentMembersInjector.injectOauthHelper(
                instance, oauthHelperProvider.get());

        BaseCardDataFragmentMembersInjector.injectPresenter(
                instance, presenterProvider.get());

        BaseCardDataFragmentMembersInjector.injectRxPermissions(
                instance, rxPermissionsProvider.get());

        BaseCardDataFragmentMembersInjector.injectMapHelper(
                instance, mapHelperProvider.get());

        BaseStackCardDataFragmentMembersInjector.injectKakao(
                instance, kakaoProvider.get());

        // teamDownloader is the one field declared on SharebookMemberCardDataFragment itself, so
        // it uses this class's own static setter.
        injectTeamDownloader(instance, teamDownloaderProvider.get());
    }

    /**
     * Public and static so the field can be set on an existing fragment without building an
     * injector. It writes straight to the field, so that field must stay visible to this package.
     */
    public static void injectTeamDownloader(
            SharebookMemberCardDataFragment instance, SharebookDownloader teamDownloader) {

        instance.teamDownloader = teamDownloader;
    }
}
