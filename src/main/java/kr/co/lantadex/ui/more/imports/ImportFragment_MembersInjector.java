/*
 * Sets ImportFragment's adapter field from a Dagger provider, fetching one adapter per
 * injectMembers call; the static injectAdapter assigns the field directly, so it must stay visible
 * within the package.
 */
package kr.co.lantadex.ui.more.imports;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportFragment_MembersInjector implements MembersInjector<ImportFragment> {
  private final Provider<ImportAdapter> adapterProvider;

  public ImportFragment_MembersInjector(Provider<ImportAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ImportFragment> create(Provider<ImportAdapter> adapterProvider) {
    return new ImportFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ImportFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ImportFragment instance, ImportAdapter adapter) {
    instance.adapter = adapter;
  }
}
