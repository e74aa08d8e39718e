/*
 * Dagger members injector that fills the three injectable fields of a direct register fragment.
 * injectMembers asks each provider for a value once per call and assigns it straight into the
 * field. That direct assignment is why those fields are not private and why this class sits in the
 * same package.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import com.bumptech.glide.RequestManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectRegisterFragmentMembersInjector implements MembersInjector<BaseDirectRegisterFragment> {
  private final Provider<DirectRegisterPresenter> presenterProvider;
  private final Provider<RequestManager> glideProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public DirectRegisterFragmentMembersInjector(
      Provider<DirectRegisterPresenter> presenterProvider, Provider<RequestManager> glideProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<BaseDirectRegisterFragment> create(
      Provider<DirectRegisterPresenter> presenterProvider, Provider<RequestManager> glideProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new DirectRegisterFragmentMembersInjector(presenterProvider, glideProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(BaseDirectRegisterFragment instance) {
    // The presenter is set first, then the image loader, then the permissions helper. The static
    // setters can also be called one at a time.
    injectPresenter(instance, presenterProvider.get());
    injectGlide(instance, glideProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectPresenter(BaseDirectRegisterFragment instance, DirectRegisterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlide(BaseDirectRegisterFragment instance, RequestManager glide) {
    instance.imageLoader = glide;
  }

  /**
   * Writes the package-private rxPermissions field, which only code in this package can reach.
   */
  public static void injectRxPermissions(BaseDirectRegisterFragment instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
