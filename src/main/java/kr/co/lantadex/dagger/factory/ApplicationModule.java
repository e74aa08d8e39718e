/*
 * Holds one InjectionApplication for ApplicationFactory to read through the package-private
 * getter.
 */
package kr.co.lantadex.dagger.factory;

import kr.co.lantadex.dagger.injection.InjectionApplication;

public class ApplicationModule {
  private InjectionApplication application;

  public ApplicationModule(InjectionApplication application) {
    this.application = application;
  }

  /**
   * Leaves application null, so getApplication returns null.
   */
  public ApplicationModule() { }

  InjectionApplication getApplication() {
    return application;
  }
}
