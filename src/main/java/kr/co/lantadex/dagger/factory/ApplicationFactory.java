/*
 * Hands out the InjectionApplication held by ApplicationModule and rejects null with a
 * NullPointerException.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionApplication;

public final class ApplicationFactory implements Factory<InjectionApplication> {
  private final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InjectionApplication get() {
    return application(module);
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  public static InjectionApplication application(ApplicationModule module) {
    // A module built with the no-argument constructor holds a null application, so this call
    // throws.
    return Preconditions.checkNotNullFromProvides(module.getApplication());
  }
}
