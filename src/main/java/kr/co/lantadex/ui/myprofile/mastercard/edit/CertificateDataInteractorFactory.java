/*
 * Builds a CertificateDataInteractor by passing a PhoneAuthHelper and an EmailAuthHelper to
 * ContactEditModule.provideCertificateDataInteractor. get() resolves both helpers from their
 * providers on every call, so each call asks the module again, and the static method rejects a
 * null return from the module.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;

public final class CertificateDataInteractorFactory implements Factory<CertificateDataInteractor> {
  private final ContactEditModule module;

  /**
   * Supplies the PhoneAuthHelper, which is passed first to the module method.
   */
  private final Provider<PhoneAuthHelper> userRepositoryProvider;

  private final Provider<EmailAuthHelper> userDataProvider;

  public CertificateDataInteractorFactory(ContactEditModule module,
      Provider<PhoneAuthHelper> userRepositoryProvider,
      Provider<EmailAuthHelper> userDataProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public CertificateDataInteractor get() {
    return provideCertificateDataInteractor(module, userRepositoryProvider.get(), userDataProvider.get());
  }

  public static CertificateDataInteractorFactory create(ContactEditModule module,
      Provider<PhoneAuthHelper> userRepositoryProvider,
      Provider<EmailAuthHelper> userDataProvider) {
    return new CertificateDataInteractorFactory(module, userRepositoryProvider, userDataProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null interactor.
   */
  public static CertificateDataInteractor provideCertificateDataInteractor(ContactEditModule instance,
      PhoneAuthHelper userRepository, EmailAuthHelper userData) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateDataInteractor(userRepository, userData));
  }
}
