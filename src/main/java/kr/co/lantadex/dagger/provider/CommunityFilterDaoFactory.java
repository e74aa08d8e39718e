/*
 * Yields a CommunityFilterDao by passing a CommunityFilterDatabase to
 * CommunityFilterModule.provideCommunityFilterDao. The database comes from databaseProvider at
 * each get(), so the scoping of that provider decides whether callers share one database.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.data.db.commnity.CommunityFilterDatabase;

public final class CommunityFilterDaoFactory implements Factory<CommunityFilterDao> {
  private final CommunityFilterModule module;

  private final Provider<CommunityFilterDatabase> databaseProvider;

  public CommunityFilterDaoFactory(CommunityFilterModule module,
      Provider<CommunityFilterDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommunityFilterDao get() {
    // The database is fetched before the module runs, so a failure in databaseProvider surfaces
    // here and the module is not called.
    return provideCommunityFilterDao(module, databaseProvider.get());
  }

  public static CommunityFilterDaoFactory create(CommunityFilterModule module,
      Provider<CommunityFilterDatabase> databaseProvider) {
    return new CommunityFilterDaoFactory(module, databaseProvider);
  }

  public static CommunityFilterDao provideCommunityFilterDao(CommunityFilterModule instance,
      CommunityFilterDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DAO does not reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityFilterDao(database));
  }
}
