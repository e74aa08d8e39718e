/*
 * Supplies the MybookMapView for injection by asking MybookViewModule to build it from the
 * InjectionActivity that the provider returns on each get().
 */
package kr.co.lantadex.ui.map.mybook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class MybookMapViewFactory implements Factory<MybookMapPresenter.MybookMapView> {
  private final MybookViewModule module;

  private final Provider<InjectionActivity> activityProvider;

  public MybookMapViewFactory(MybookViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MybookMapPresenter.MybookMapView get() {
    return provideView(module, activityProvider.get());
  }

  public static MybookMapViewFactory create(MybookViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new MybookMapViewFactory(module, activityProvider);
  }

  public static MybookMapPresenter.MybookMapView provideView(MybookViewModule instance, InjectionActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null view never reaches MybookMapPresenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
