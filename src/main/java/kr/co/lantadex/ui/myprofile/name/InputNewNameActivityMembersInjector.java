/*
 * Sets the presenter field of an InputNewNameActivity to an InputNewNamePresenter taken from the
 * stored provider whenever injectMembers is called.
 */
package kr.co.lantadex.ui.myprofile.name;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InputNewNameActivityMembersInjector implements MembersInjector<InputNewNameActivity> {
  private final Provider<InputNewNamePresenter> presenterProvider;

  public InputNewNameActivityMembersInjector(Provider<InputNewNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputNewNameActivity> create(
      Provider<InputNewNamePresenter> presenterProvider) {
    return new InputNewNameActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputNewNameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static setter shared by injectMembers and by any caller that already holds a presenter; it
   * writes the field with no check.
   */
  public static void injectPresenter(InputNewNameActivity instance,
      InputNewNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
