/*
 * Supplies an androidx FragmentManager for a BaseActivity by calling the activity module's
 * getFragmentManager. Its provider yields a BaseActivity rather than an InjectionActivity, so it
 * relies on a BaseActivity binding being available.
 */
package kr.co.lantadex.dagger.factory;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule component;

  private final Provider<BaseActivity> activityProvider;

  public FragmentManagerFactory(ActivityModule component,
      Provider<BaseActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is resolved again on every request.
    return fragmentManager(component, activityProvider.get());
  }

  public static FragmentManagerFactory create(ActivityModule component,
      Provider<BaseActivity> activityProvider) {
    return new FragmentManagerFactory(component, activityProvider);
  }

  public static FragmentManager fragmentManager(ActivityModule component, BaseActivity activity) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.getFragmentManager(activity));
  }
}
