/*
 * Gives a PcLoginWithAppActivity its view-model factory rather than a view model. injectMembers
 * fetches a PcLoginWithAppViewModelFactory from the provider and passes it to the static
 * injectViewModelFactory, which writes the activity field directly.
 */
package kr.co.lantadex.ui.pc;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PcLoginWithAppActivityMembersInjector implements MembersInjector<PcLoginWithAppActivity> {
  private final Provider<PcLoginWithAppViewModelFactory> viewModelFactoryProvider;

  public PcLoginWithAppActivityMembersInjector(
      Provider<PcLoginWithAppViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PcLoginWithAppActivity> create(
      Provider<PcLoginWithAppViewModelFactory> viewModelFactoryProvider) {
    return new PcLoginWithAppActivityMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PcLoginWithAppActivity instance) {
    // Each injection asks the provider again; whether two activities get the same factory depends
    // on that provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PcLoginWithAppActivity instance,
      PcLoginWithAppViewModelFactory viewModelFactory) {
    // A plain field assignment with no null check, so a null factory would be stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
