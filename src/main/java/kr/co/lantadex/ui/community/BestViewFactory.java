/*
 * Supplies the CommunityBestView by passing the current InjectionActivity to
 * CommunityBestViewModule.provideView on each get() call. The static create and provideView let a
 * caller build the factory, or run the module step, without an instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.best.CommunityBestPresenter.CommunityBestView;

public final class BestViewFactory implements Factory<CommunityBestView> {
  private final CommunityBestViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public BestViewFactory(
      CommunityBestViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunityBestView get() {
    // The activity is fetched from its provider on every call, so the factory holds only the
    // provider and never the activity itself.
    return provideView(module, activityProvider.get());
  }

  public static BestViewFactory create(CommunityBestViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new BestViewFactory(module, activityProvider);
  }

  public static CommunityBestView provideView(CommunityBestViewModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
