/*
 * Supplies the NicknameView by passing the current InjectionActivity to
 * CommunityNicknameViewModule.provideView. Every get() repeats the activity lookup and the module
 * call. The static create and provideView perform the same construction and module step for
 * callers without an instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.nickname.NicknamePresenter.NicknameView;

public final class NicknameViewFactory implements Factory<NicknameView> {
  private final CommunityNicknameViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public NicknameViewFactory(
      CommunityNicknameViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NicknameView get() {
    return provideView(module, activityProvider.get());
  }

  public static NicknameViewFactory create(
      CommunityNicknameViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new NicknameViewFactory(module, activityProvider);
  }

  public static NicknameView provideView(CommunityNicknameViewModule instance,
      InjectionActivity activity) {
    // Throws NullPointerException if the module returns null instead of a view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
