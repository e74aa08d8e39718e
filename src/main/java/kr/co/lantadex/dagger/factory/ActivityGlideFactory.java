/*
 * Supplies a Glide RequestManager bound to the current InjectionActivity through the activity
 * module's getRequestManager. Each get() resolves the activity again and repeats the module call,
 * with no caching in this factory.
 */
package kr.co.lantadex.dagger.factory;

import com.bumptech.glide.RequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ActivityGlideFactory implements Factory<RequestManager> {
  private final ActivityModule component;

  private final Provider<InjectionActivity> activityProvider;

  public ActivityGlideFactory(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public RequestManager get() {
    // The activity is looked up first and then passed to the module.
    return glide(component, activityProvider.get());
  }

  public static ActivityGlideFactory create(ActivityModule component,
      Provider<InjectionActivity> activityProvider) {
    return new ActivityGlideFactory(component, activityProvider);
  }

  public static RequestManager glide(ActivityModule component, InjectionActivity activity) {
    // A null RequestManager from the module becomes a NullPointerException rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(component.getRequestManager(activity));
  }
}
