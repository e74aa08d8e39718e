/*
 * Supplies a RecruiterRepository from RepositoryModule.provideRecruiterRepository. That method
 * takes no arguments, so no providers are stored.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository;

public final class RecruiterRepositoryFactory implements Factory<RecruiterRepository> {
  private final RepositoryModule module;

  public RecruiterRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RecruiterRepository get() {
    return provideRecruiterRepository(module);
  }

  public static RecruiterRepositoryFactory create(RepositoryModule module) {
    return new RecruiterRepositoryFactory(module);
  }

  public static RecruiterRepository provideRecruiterRepository(RepositoryModule module) {
    // The module is asked again on each get(), and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRecruiterRepository());
  }
}
