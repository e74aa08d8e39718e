/*
 * Resolves the current InjectionActivity and hands it to the activity module, which builds the
 * permissions helper for that activity.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

/**
 * The provided com.tbruyelle.rxpermissions.RxPermissions is produced by the module's createImageLoader. It is called afresh on
 * each get() with the current activity.
 */
public final class RxPermissionsFactory implements Factory<com.tbruyelle.rxpermissions.RxPermissions> {
  /**
   * This one module instance serves every call and is the only place the helper is built.
   */
  private final ActivityModule component;

  private final Provider<InjectionActivity> activityProvider;

  public RxPermissionsFactory(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public com.tbruyelle.rxpermissions.RxPermissions get() {
    // The activity provider is queried before the module is called, so each request sees the
    // activity current at that moment.
    return rxPermissions(component, activityProvider.get());
  }

  public static RxPermissionsFactory create(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    return new RxPermissionsFactory(component, activityProvider);
  }

  public static com.tbruyelle.rxpermissions.RxPermissions rxPermissions(ActivityModule component, InjectionActivity activity) {
    // A null return from createImageLoader throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(component.createImageLoader(activity));
  }
}
