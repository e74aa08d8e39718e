/*
 * Supplies the CommunityInduceView by passing the current InjectionActivity to
 * CommunityInduceViewModule.provideView. get() fetches the activity and calls the module anew on
 * each request. The static create and provideView let a caller build the factory or run the module
 * step directly.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.induce.CommunityInducePresenter.CommunityInduceView;

public final class InduceViewFactory implements Factory<CommunityInduceView> {
  private final CommunityInduceViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public InduceViewFactory(
      CommunityInduceViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunityInduceView get() {
    return provideView(module, activityProvider.get());
  }

  public static InduceViewFactory create(CommunityInduceViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new InduceViewFactory(module, activityProvider);
  }

  public static CommunityInduceView provideView(CommunityInduceViewModule instance,
      InjectionActivity activity) {
    // Fails with a NullPointerException if the module returns null for this activity.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
