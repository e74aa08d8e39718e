/*
 * Supplies a RecruiterStatusUpdater from RepositoryModule.provideUserPropertyRepository. That
 * method takes no arguments, so only the module is stored.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater;

public final class UserPropertyRepositoryFactory implements Factory<RecruiterStatusUpdater> {
  private final RepositoryModule module;

  public UserPropertyRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RecruiterStatusUpdater get() {
    return provideUserPropertyRepository(module);
  }

  public static UserPropertyRepositoryFactory create(RepositoryModule module) {
    return new UserPropertyRepositoryFactory(module);
  }

  public static RecruiterStatusUpdater provideUserPropertyRepository(RepositoryModule module) {
    // Each get() calls the module again; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserPropertyRepository());
  }
}
