/*
 * Fills ImportCamcardFragment's two injected fields, the RxPermissions instance and the
 * ResourceProvider, from Dagger providers. injectMembers asks each provider for a value at call
 * time and assigns it straight to the fragment's field, which is why those fields must stay
 * visible within the package.
 */
package kr.co.lantadex.ui.more.imports;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class ImportCamcardFragment_MembersInjector
    implements MembersInjector<ImportCamcardFragment> {
  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;
  private final Provider<ResourceProvider> resourcesProvider;

  public ImportCamcardFragment_MembersInjector(Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ImportCamcardFragment> create(
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new ImportCamcardFragment_MembersInjector(rxPermissionsProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ImportCamcardFragment instance) {
    // Each call asks the providers again; whether the same instances come back depends on how the
    // providers are scoped.
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * The static setters let a caller set one field without building an injector.
   */
  public static void injectRxPermissions(ImportCamcardFragment instance,
      com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectResources(ImportCamcardFragment instance,
      ResourceProvider resources) {
    instance.resources = resources;
  }
}
