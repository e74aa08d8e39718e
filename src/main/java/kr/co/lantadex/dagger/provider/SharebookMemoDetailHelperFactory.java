/*
 * Supplies a SharebookMemoListSource by passing the TeamMemoService from its provider to
 * SharebookTeamHelperModule.provideSharebookMemoDetailHelper. That method returns a new
 * SharebookMemoListRepository, typed as the interface.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoListSource;
import kr.co.lantadex.data.retrofit.memo.TeamMemoService;

/**
 * 셔어북 메모 상세 헬퍼를 만들어 돌려준다.
 */
public final class SharebookMemoDetailHelperFactory implements Factory<SharebookMemoListSource> {
  private final SharebookTeamHelperModule module;
  /**
   * The TeamMemoService is looked up lazily on each get().
   */
  private final Provider<TeamMemoService> api;

  public SharebookMemoDetailHelperFactory(final SharebookTeamHelperModule module, final Provider<TeamMemoService> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public SharebookMemoListSource get() {
    // Callers receive only the SharebookMemoListSource interface, so changing the implementation
    // inside the module needs no change here.
    return provideSharebookMemoDetailHelper(module, api.get());
  }

  public static SharebookMemoDetailHelperFactory create(final SharebookTeamHelperModule module, final Provider<TeamMemoService> api) {
    return new SharebookMemoDetailHelperFactory(module, api);
  }

  public static SharebookMemoListSource provideSharebookMemoDetailHelper(final SharebookTeamHelperModule module, final TeamMemoService api) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSharebookMemoDetailHelper(api));
  }
}
