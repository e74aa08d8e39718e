/*
 * Obtains a CompositeSubscription by passing the activity its provider returns to the activity
 * module's getSubscription.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.activity.BaseActivity;

/**
 * Supplies rx.subscriptions.CompositeSubscription from getSubscription for the BaseActivity. This factory keeps no
 * instance, so each get() calls the module again.
 */
public final class SubscriptionFactory implements Factory<rx.subscriptions.CompositeSubscription> {
  private final ActivityModule component;

  /**
   * Provides BaseActivity rather than InjectionActivity, so this factory depends on a BaseActivity
   * binding.
   */
  private final Provider<BaseActivity> activityProvider;

  public SubscriptionFactory(ActivityModule component,
      Provider<BaseActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public rx.subscriptions.CompositeSubscription get() {
    // Both the activity lookup and the module call repeat on each request. Whether the same
    // subscription comes back is up to the module.
    return subscription(component, activityProvider.get());
  }

  public static SubscriptionFactory create(ActivityModule component,
      Provider<BaseActivity> activityProvider) {
    return new SubscriptionFactory(component, activityProvider);
  }

  public static rx.subscriptions.CompositeSubscription subscription(ActivityModule component, BaseActivity activity) {
    // Null from getSubscription throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getSubscription(activity));
  }
}
