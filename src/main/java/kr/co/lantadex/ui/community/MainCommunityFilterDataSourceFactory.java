/*
 * Turns a CommunityFilterDao into a CommunityFilterStore through CommunityMainViewModule. Each
 * get() fetches the DAO from its provider and passes it to the module's
 * provideCommunityFilterDataSource.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;

public final class MainCommunityFilterDataSourceFactory implements Factory<CommunityFilterStore> {
  private final CommunityMainViewModule module;

  /**
   * Whether every get() sees the same DAO instance is decided by this provider's scope, not by the
   * factory.
   */
  private final Provider<CommunityFilterDao> dataSourceProvider;

  public MainCommunityFilterDataSourceFactory(CommunityMainViewModule module,
      Provider<CommunityFilterDao> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CommunityFilterStore get() {
    return provideCommunityFilterDataSource(module, dataSourceProvider.get());
  }

  public static MainCommunityFilterDataSourceFactory create(CommunityMainViewModule module,
      Provider<CommunityFilterDao> dataSourceProvider) {
    return new MainCommunityFilterDataSourceFactory(module, dataSourceProvider);
  }

  public static CommunityFilterStore provideCommunityFilterDataSource(CommunityMainViewModule module,
      CommunityFilterDao dataSource) {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCommunityFilterDataSource(dataSource));
  }
}
