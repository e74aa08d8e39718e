/*
 * Supplies a ProfileView2 by calling CommunityProfileUpdateModule.provideView with the current
 * InjectionActivity. get obtains the activity from its Provider on each call and routes it through
 * the static provideView, which refuses a null result. create offers the constructor as a static
 * factory method.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.profile.register.RegisterProfilePresenter.ProfileView2;

public final class CommunityProfileRegisterStepViewFactory implements Factory<ProfileView2> {
  private final CommunityProfileUpdateModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CommunityProfileRegisterStepViewFactory(CommunityProfileUpdateModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfileView2 get() {
    return provideView(module, activityProvider.get());
  }

  public static CommunityProfileRegisterStepViewFactory create(CommunityProfileUpdateModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CommunityProfileRegisterStepViewFactory(module, activityProvider);
  }

  public static ProfileView2 provideView(CommunityProfileUpdateModule instance,
      InjectionActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module hands back null and
    // otherwise returns the view unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
