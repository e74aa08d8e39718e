/*
 * Fills a GatheringMemberListFragment with four dependencies. A SearchModel is set through
 * BaseCheckFragmentInjector, so the fragment must be accepted where that injector expects its base
 * type. The fragment's own presenter, KakaoShare and adapter are set here. The constructor and
 * create only store the providers. injectMembers reads each provider once per call: the base
 * member first, then presenter, kakao and adapter, in that order.
 */
package kr.co.lantadex.ui.gathering.member;

import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.social.KakaoShare;

public final class GatheringMemberListFragmentMembersInjector implements dagger.MembersInjector<GatheringMemberListFragment> {
  /**
   * Kept as a provider, so the SearchModel is fetched only during injection, never at
   * construction.
   */
  private final javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider;
  private final javax.inject.Provider<GatheringMemberPresenter> presenterProvider;
  private final javax.inject.Provider<KakaoShare> kakaoProvider;
  private final javax.inject.Provider<GatheringMemberAdapter> adapterProvider;

  public GatheringMemberListFragmentMembersInjector(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberPresenter> presenterProvider, 
      javax.inject.Provider<KakaoShare> kakaoProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider) {  
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.kakaoProvider = kakaoProvider;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<GatheringMemberListFragment> create(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberPresenter> presenterProvider, 
      javax.inject.Provider<KakaoShare> kakaoProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider) {  
    return new GatheringMemberListFragmentMembersInjector(searchModelProvider, presenterProvider, kakaoProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GatheringMemberListFragment instance) {  
    // The SearchModel belongs to the base check-fragment type and is set through that injector's
    // static method before any of this fragment's own fields.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectKakao(instance, kakaoProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the presenter directly, which needs the field to be reachable from this package.
   */
  public static void injectPresenter(GatheringMemberListFragment instance, GatheringMemberPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static setter; stores the KakaoShare as given, without a null check.
   */
  public static void injectKakao(GatheringMemberListFragment instance, KakaoShare kakao) {
    instance.kakao = kakao;
  }

  /**
   * Stores the adapter unchecked; reinjecting replaces it with the provider's next result.
   */
  public static void injectAdapter(GatheringMemberListFragment instance, GatheringMemberAdapter adapter) {
    instance.adapter = adapter;
  }
}
