/*
 * Dagger member injector that fills the injectable fields of a SharebookCardDataFragment from
 * eight providers. Each injectMembers call pulls one value from every provider. The five inherited
 * fields are set first through BaseCardDataFragmentMembersInjector, then the Kakao field through
 * BaseStackCardDataFragmentMembersInjector, and finally this fragment's own presenter and
 * downloader. Two different presenters are supplied: a CardAddressPresenter for the base class and
 * a SharebookCardDetailPresenter for the subclass.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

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

public final class SharebookCardDataFragment_MembersInjector implements MembersInjector<SharebookCardDataFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<OauthHelper> oauthHelperProvider;

  /**
   * Supplies the CardAddressPresenter that goes into the base-class presenter slot, not the
   * fragment's own presenter field.
   */
  private final Provider<CardAddressPresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<KakaoShare> kakaoProvider;

  /**
   * Supplies the SharebookCardDetailPresenter written to the fragment's own presenter field in
   * injectPresenter below.
   */
  private final Provider<SharebookCardDetailPresenter> presenterProvider2;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  public SharebookCardDataFragment_MembersInjector(
      Provider<RequestManager> glideProvider,
      Provider<OauthHelper> oauthHelperProvider,
      Provider<CardAddressPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<KakaoShare> kakaoProvider,
      Provider<SharebookCardDetailPresenter> presenterProvider2,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    this.glideProvider = glideProvider;
    this.oauthHelperProvider = oauthHelperProvider;
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.kakaoProvider = kakaoProvider;
    this.presenterProvider2 = presenterProvider2;
    this.teamDownloaderProvider = teamDownloaderProvider;
  }

  /**
   * Static factory that only wraps the given providers in a new injector and does no other work.
   */
  public static MembersInjector<SharebookCardDataFragment> create(
      Provider<RequestManager> glideProvider,
      Provider<OauthHelper> oauthHelperProvider,
      Provider<CardAddressPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<KakaoShare> kakaoProvider,
      Provider<SharebookCardDetailPresenter> presenterProvider2,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    return new SharebookCardDataFragment_MembersInjector(glideProvider, oauthHelperProvider, presenterProvider, rxPermissionsProvider, mapHelperProvider, kakaoProvider, presenterProvider2, teamDownloaderProvider);
  }

  @Override
  public void injectMembers(SharebookCardDataFragment instance) {
    // Base-class fields are set before the subclass's own fields, following the class hierarchy
    // from top to bottom.
    BaseCardDataFragmentMembersInjector.injectGlide(instance, glideProvider.get());
    BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, oauthHelperProvider.get());
    BaseCardDataFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    BaseCardDataFragmentMembersInjector.injectMapHelper(instance, mapHelperProvider.get());
    BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoProvider.get());
    // Calls this class's static injectPresenter, not the base one, so the
    // SharebookCardDetailPresenter reaches the subclass field.
    injectPresenter(instance, presenterProvider2.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
  }

  /**
   * Writes the field directly, so SharebookCardDataFragment.presenter must be visible to this
   * package and cannot be private.
   */
  public static void injectPresenter(SharebookCardDataFragment instance,
      SharebookCardDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTeamDownloader(SharebookCardDataFragment instance,
      SharebookDownloader teamDownloader) {
    // The downloader parameter is stored in the fragment field named downloader.
    instance.downloader = teamDownloader;
  }
}
