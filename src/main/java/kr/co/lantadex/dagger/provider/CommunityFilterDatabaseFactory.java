/*
 * Supplies a CommunityFilterDatabase by calling
 * CommunityFilterModule.provideCommunityFilterDatabase, which takes no arguments, so the factory
 * holds only the module and no Providers. A null from the module is rejected with a
 * NullPointerException; whether repeated get() calls share one database depends on that module
 * method.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.db.commnity.CommunityFilterDatabase;

public final class CommunityFilterDatabaseFactory implements Factory<CommunityFilterDatabase> {
  private final CommunityFilterModule module;
  
  public CommunityFilterDatabaseFactory(CommunityFilterModule module) {
    this.module = module;
  }
  
  @Override
  public CommunityFilterDatabase get() {
    return provideCommunityFilterDatabase(module);
  }

  public static CommunityFilterDatabaseFactory create(CommunityFilterModule module) {
    return new CommunityFilterDatabaseFactory(module);
  }

  public static CommunityFilterDatabase provideCommunityFilterDatabase(CommunityFilterModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCommunityFilterDatabase());
  }
}
