/*
 * Supplies the CommunityProfileRegisterPresenter View by passing the current InjectionActivity to
 * CommunityProfileRegisterModule.provideView. get resolves the activity lazily through its
 * Provider and delegates to the static provideView, which enforces a non-null result. create
 * builds the factory from the module and the provider.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterPresenter.View;

public final class CommunityProfileRegisterViewFactory implements Factory<View> {
  private final CommunityProfileRegisterModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CommunityProfileRegisterViewFactory(CommunityProfileRegisterModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public View get() {
    return provideView(module, activityProvider.get());
  }

  public static CommunityProfileRegisterViewFactory create(CommunityProfileRegisterModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CommunityProfileRegisterViewFactory(module, activityProvider);
  }

  public static View provideView(CommunityProfileRegisterModule instance,
      InjectionActivity activity) {
    // A module method that returns null makes this line throw NullPointerException rather than
    // inject a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
