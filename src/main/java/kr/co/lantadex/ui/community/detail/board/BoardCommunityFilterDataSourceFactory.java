/*
 * Provides a CommunityFilterStore through CommunityBoardModule. get() resolves a
 * CommunityFilterDao and hands it to the module, whose result must be non-null. It has the same
 * shape as MainCommunityFilterDataSourceFactory but calls CommunityBoardModule, so the two
 * bindings can build different stores from the same DAO type.
 */
package kr.co.lantadex.ui.community.detail.board;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;

public final class BoardCommunityFilterDataSourceFactory implements Factory<CommunityFilterStore> {
  private final CommunityBoardModule module;

  private final Provider<CommunityFilterDao> dataSourceProvider;

  public BoardCommunityFilterDataSourceFactory(CommunityBoardModule module,
      Provider<CommunityFilterDao> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CommunityFilterStore get() {
    return provideCommunityFilterDataSource(module, dataSourceProvider.get());
  }

  public static BoardCommunityFilterDataSourceFactory create(CommunityBoardModule module,
      Provider<CommunityFilterDao> dataSourceProvider) {
    return new BoardCommunityFilterDataSourceFactory(module, dataSourceProvider);
  }

  public static CommunityFilterStore provideCommunityFilterDataSource(CommunityBoardModule module,
      CommunityFilterDao dataSource) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCommunityFilterDataSource(dataSource));
  }
}
