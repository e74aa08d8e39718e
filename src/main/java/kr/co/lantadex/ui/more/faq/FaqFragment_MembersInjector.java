/*
 * Fills the presenter and adapter fields of a FaqFragment from two Providers, as a Dagger
 * MembersInjector. injectMembers sets the presenter first and the adapter second, each from its
 * own provider. The static inject methods make the same assignments one field at a time. Because
 * the fields are written directly, they must stay package-visible.
 */
package kr.co.lantadex.ui.more.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<FaqPresenter> presenterProvider;
  private final Provider<FaqAdapter> adapterProvider;

  public FaqFragment_MembersInjector(Provider<FaqPresenter> presenterProvider,
      Provider<FaqAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FaqFragment> create(Provider<FaqPresenter> presenterProvider,
      Provider<FaqAdapter> adapterProvider) {
    return new FaqFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // Each call asks the providers again, so injecting the same fragment twice replaces both
    // fields.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(FaqFragment instance, FaqPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(FaqFragment instance, FaqAdapter adapter) {
    instance.adapter = adapter;
  }
}
