/*
 * Dagger factory that gives CertificateEmailPresenter its View2 by passing the injected
 * BaseActivity to CertificateEmailModule, which casts it.
 */
package kr.co.lantadex.ui.certification.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class CertificateEmailViewFactory implements Factory<CertificateEmailPresenter.View2> {
  private final CertificateEmailModule module;

  private final Provider<BaseActivity> activityProvider;

  public CertificateEmailViewFactory(
      CertificateEmailModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CertificateEmailPresenter.View2 get() {
    return provideView(module, activityProvider.get());
  }

  public static CertificateEmailViewFactory create(
      CertificateEmailModule module, Provider<BaseActivity> activityProvider) {
    return new CertificateEmailViewFactory(module, activityProvider);
  }

  /**
   * An activity that does not implement View2 fails with ClassCastException in the module; a null
   * result fails here with NullPointerException.
   */
  public static CertificateEmailPresenter.View2 provideView(
      CertificateEmailModule instance, BaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
