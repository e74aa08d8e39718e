/*
 * Sets three fields of a MasterCardDataFragment: its presenter, its KakaoShare helper and its
 * Glide RequestManager. The constructor and create only store the providers, and no value is
 * fetched until injectMembers runs. injectMembers then calls each provider once and passes the
 * results to the static setters in presenter, kakao, requestManager order.
 */
package kr.co.lantadex.ui.myprofile.mastercard;

import com.bumptech.glide.RequestManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.ui.social.KakaoShare;

public final class MasterCardDataFragmentMembersInjector implements MembersInjector<MasterCardDataFragment> {
  private final Provider<MasterCardPresenter> presenterProvider;

  private final Provider<KakaoShare> kakaoProvider;

  /**
   * Source of the Glide RequestManager that the fragment uses to load images.
   */
  private final Provider<RequestManager> requestManagerProvider;

  public MasterCardDataFragmentMembersInjector(Provider<MasterCardPresenter> presenterProvider,
      Provider<KakaoShare> kakaoProvider, Provider<RequestManager> requestManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.kakaoProvider = kakaoProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<MasterCardDataFragment> create(
      Provider<MasterCardPresenter> presenterProvider, Provider<KakaoShare> kakaoProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new MasterCardDataFragmentMembersInjector(presenterProvider, kakaoProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(MasterCardDataFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectKakao(instance, kakaoProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectPresenter(MasterCardDataFragment instance,
      MasterCardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The value is assigned with no null check, so a null KakaoShare passed here ends up in the
   * field as it is.
   */
  public static void injectKakao(MasterCardDataFragment instance, KakaoShare kakao) {
    instance.kakao = kakao;
  }

  public static void injectRequestManager(MasterCardDataFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
