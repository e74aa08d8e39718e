/*
 * Dagger members injector that sets the result activity's presenter field from its provider each
 * time injectMembers runs; it must run before any resend click, since the click handler uses the
 * presenter.
 */
package kr.co.lantadex.ui.certification.email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CertificateEmailResultActivityInjector
    implements MembersInjector<CertificateEmailResultActivity> {
  private final Provider<CertificateEmailPresenter> presenterProvider;

  public CertificateEmailResultActivityInjector(
      Provider<CertificateEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificateEmailResultActivity> create(
      Provider<CertificateEmailPresenter> presenterProvider) {
    return new CertificateEmailResultActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificateEmailResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check; the field's package visibility is what lets this class
   * reach it.
   */
  public static void injectPresenter(
      CertificateEmailResultActivity instance, CertificateEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
