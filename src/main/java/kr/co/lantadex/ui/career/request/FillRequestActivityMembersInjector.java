/*
 * Fills the presenter field of a FillRequestActivity. injectMembers gets a FillRequestPresenter
 * from the held Provider and stores it through injectPresenter.
 */
package kr.co.lantadex.ui.career.request;

public final class FillRequestActivityMembersInjector implements dagger.MembersInjector<FillRequestActivity> {
  private final javax.inject.Provider<FillRequestPresenter> presenterProvider;

  public FillRequestActivityMembersInjector(javax.inject.Provider<FillRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FillRequestActivity> create(
      javax.inject.Provider<FillRequestPresenter> presenterProvider) {
    return new FillRequestActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FillRequestActivity instance) {
    // Each call requests a presenter from the provider again and replaces the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FillRequestActivity instance,
      FillRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}
