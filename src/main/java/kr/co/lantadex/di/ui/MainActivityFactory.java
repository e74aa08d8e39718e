/*
 * Supplies the MainPresenter.MainView binding by resolving an Activity from its provider and
 * passing it to MainActivityModule.INSTANCE. Each get() call derives the view from whatever
 * Activity the provider returns at that moment.
 */
package kr.co.lantadex.di.ui;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.main.MainPresenter;

public final class MainActivityFactory implements Factory<MainPresenter.MainView> {
  private final Provider<Activity> activityProvider;

  public MainActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPresenter.MainView get() {
    return provideMainActivity(activityProvider.get());
  }

  public static MainActivityFactory create(Provider<Activity> activityProvider) {
    return new MainActivityFactory(activityProvider);
  }

  public static MainPresenter.MainView provideMainActivity(Activity activity) {
    // Fails with NullPointerException if the module yields null for the given Activity.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMainActivity(activity));
  }
}
