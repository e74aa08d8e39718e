/*
 * Builds a CommunityFilterStore from a CommunityFilterDao. get() fetches the DAO from its provider
 * and passes it to BoardModule.provideCommunityFilterDataSource. It mirrors
 * BoardCommunityFilterDataSourceFactory in the same package but goes through BoardModule instead
 * of CommunityBoardModule.
 */
package kr.co.lantadex.ui.community.detail.board;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;

public final class HomeCommunityFilterDataSourceFactory implements Factory<CommunityFilterStore> {
  private final BoardModule module;

  private final Provider<CommunityFilterDao> dataSourceProvider;

  public HomeCommunityFilterDataSourceFactory(BoardModule module,
      Provider<CommunityFilterDao> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CommunityFilterStore get() {
    return provideCommunityFilterDataSource(module, dataSourceProvider.get());
  }

  public static HomeCommunityFilterDataSourceFactory create(BoardModule module,
      Provider<CommunityFilterDao> dataSourceProvider) {
    return new HomeCommunityFilterDataSourceFactory(module, dataSourceProvider);
  }

  public static CommunityFilterStore provideCommunityFilterDataSource(BoardModule module,
      CommunityFilterDao dataSource) {
    // Throws NullPointerException if BoardModule returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideCommunityFilterDataSource(dataSource));
  }
}
