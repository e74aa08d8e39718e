/*
 * Produces the CreateCardConfirmView for Dagger by asking the module to convert the activity that
 * activityProvider supplies. get fetches the activity anew on each call and routes it through the
 * static provideView. provideView refuses a null result from the module.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class CreateCardConfirmModule_ProvideViewFactory implements Factory<CreateCardConfirmPresenter.CreateCardConfirmView> {
  private final CreateCardConfirmModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CreateCardConfirmModule_ProvideViewFactory(CreateCardConfirmModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateCardConfirmPresenter.CreateCardConfirmView get() {
    return provideView(module, activityProvider.get());
  }

  /**
   * Same as calling the constructor; neither argument is used until get runs.
   */
  public static CreateCardConfirmModule_ProvideViewFactory create(CreateCardConfirmModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CreateCardConfirmModule_ProvideViewFactory(module, activityProvider);
  }

  public static CreateCardConfirmPresenter.CreateCardConfirmView provideView(
      CreateCardConfirmModule instance, InjectionActivity activity) {
    // Throws NullPointerException if the module returns null, for example when the provided
    // activity is null and the cast passes it through.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
