/*
 * Supplies a Context by asking the activity module to present the current InjectionActivity as a
 * Context. Nothing is cached, so each get() takes a fresh activity from the provider and calls the
 * module again.
 */
package kr.co.lantadex.dagger.factory;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityModule component;

  private final Provider<InjectionActivity> activityProvider;

  public ActivityContextFactory(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // The provider is queried on every call, so the result always follows whatever activity it
    // returns at that moment.
    return context(component, activityProvider.get());
  }

  public static ActivityContextFactory create(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    return new ActivityContextFactory(component, activityProvider);
  }

  public static Context context(ActivityModule component, InjectionActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if asContext returns null, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(component.asContext(activity));
  }
}
