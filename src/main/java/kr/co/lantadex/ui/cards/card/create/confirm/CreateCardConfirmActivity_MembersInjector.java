/*
 * Sets the presenter and adapter fields of a CreateCardConfirmActivity from two providers, for
 * Dagger's members injection. On each call, injectMembers takes one value from each provider and
 * passes it to the matching static setter. The presenter is assigned before the adapter. The
 * static setters can also be called directly with instances that are already built.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateCardConfirmActivity_MembersInjector implements MembersInjector<CreateCardConfirmActivity> {
  private final Provider<CreateCardConfirmPresenter> presenterProvider;

  private final Provider<CreateCardConfirmAdapter> adapterProvider;

  public CreateCardConfirmActivity_MembersInjector(
      Provider<CreateCardConfirmPresenter> presenterProvider,
      Provider<CreateCardConfirmAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Same as calling the constructor. The providers are only stored here and are not queried until
   * injectMembers runs.
   */
  public static MembersInjector<CreateCardConfirmActivity> create(
      Provider<CreateCardConfirmPresenter> presenterProvider,
      Provider<CreateCardConfirmAdapter> adapterProvider) {
    return new CreateCardConfirmActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CreateCardConfirmActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(CreateCardConfirmActivity instance,
      CreateCardConfirmPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CreateCardConfirmActivity instance,
      CreateCardConfirmAdapter adapter) {
    instance.adapter = adapter;
  }
}
