/*
 * Exposes the current InjectionActivity as a BaseActivity by routing it through the activity
 * module's asBaseActivity. Each get() resolves the activity again and repeats the module call, so
 * nothing is cached.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class BaseActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule component;

  private final Provider<InjectionActivity> activityProvider;

  public BaseActivityFactory(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public BaseActivity get() {
    return baseActivity(component, activityProvider.get());
  }

  public static BaseActivityFactory create(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    return new BaseActivityFactory(component, activityProvider);
  }

  public static BaseActivity baseActivity(ActivityModule component, InjectionActivity activity) {
    // If asBaseActivity returns null, checkNotNullFromProvides throws NullPointerException instead
    // of handing null on.
    return Preconditions.checkNotNullFromProvides(component.asBaseActivity(activity));
  }
}
