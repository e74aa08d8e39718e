/*
 * Fills the injectable fields of a MybookMapActivity through Dagger. The three providers are
 * captured at construction. Each injectMembers call pulls one value from each provider and hands
 * it to a public static setter, which a component can also call on its own. The setter names
 * differ from the field names: the RxPermissions value lands in permissionHelper and the Glide
 * RequestManager lands in imageLoader.
 */
package kr.co.lantadex.ui.map.mybook;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MybookMapActivity_MembersInjector implements MembersInjector<MybookMapActivity> {
  private final Provider<MybookMapPresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<RequestManager> glideProvider;

  public MybookMapActivity_MembersInjector(
      Provider<MybookMapPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<RequestManager> glideProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<MybookMapActivity> create(
      Provider<MybookMapPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<RequestManager> glideProvider) {
    return new MybookMapActivity_MembersInjector(presenterProvider, rxPermissionsProvider, glideProvider);
  }

  @Override
  public void injectMembers(MybookMapActivity instance) {
    // The fields are set in the order presenter, permissions, image loader, and get() is called
    // again on every injection.
    injectPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPresenter(MybookMapActivity instance, MybookMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxPermissions(MybookMapActivity instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.permissionHelper = rxPermissions;
  }

  public static void injectGlide(MybookMapActivity instance, RequestManager imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
