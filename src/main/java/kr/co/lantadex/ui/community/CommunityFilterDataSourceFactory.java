/*
 * Turns a CommunityFilterDao into the CommunityFilterStore binding. Each get() takes a DAO from
 * its provider and passes it to CommunityBestViewModule.provideCommunityFilterDataSource, whose
 * return value is null-checked before it is handed out. The static create and
 * provideCommunityFilterDataSource run the same two steps without a constructed factory.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;

public final class CommunityFilterDataSourceFactory implements Factory<CommunityFilterStore> {
  private final CommunityBestViewModule module;
  private final Provider<CommunityFilterDao> dbDataSourceProvider;

  public CommunityFilterDataSourceFactory(
      CommunityBestViewModule module,
      Provider<CommunityFilterDao> dbDataSourceProvider) {
    this.module = module;
    this.dbDataSourceProvider = dbDataSourceProvider;
  }

  @Override
  public CommunityFilterStore get() {
    return provideCommunityFilterDataSource(module, dbDataSourceProvider.get());
  }

  public static CommunityFilterDataSourceFactory create(
      CommunityBestViewModule module,
      Provider<CommunityFilterDao> dbDataSourceProvider) {
    return new CommunityFilterDataSourceFactory(module, dbDataSourceProvider);
  }

  public static CommunityFilterStore provideCommunityFilterDataSource(
      CommunityBestViewModule instance, CommunityFilterDao communityFilterDao) {
    // A null return from the module method ends here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityFilterDataSource(communityFilterDao));
  }
}
