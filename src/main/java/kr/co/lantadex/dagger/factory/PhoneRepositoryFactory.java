/*
 * Supplies a PhoneNumberValidator from RepositoryModule.providePhoneRepository. That method takes
 * no arguments, so this factory holds only the module.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.auth.PhoneNumberValidator;

public final class PhoneRepositoryFactory implements Factory<PhoneNumberValidator> {
  private final RepositoryModule module;

  public PhoneRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberValidator get() {
    return providePhoneRepository(module);
  }

  public static PhoneRepositoryFactory create(RepositoryModule module) {
    return new PhoneRepositoryFactory(module);
  }

  public static PhoneNumberValidator providePhoneRepository(RepositoryModule module) {
    // Called on every get(); a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePhoneRepository());
  }
}
