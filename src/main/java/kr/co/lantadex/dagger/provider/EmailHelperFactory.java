/*
 * Supplies an EmailAuthHelper: get pulls an EmailAuthApi from its provider and hands it to
 * UserModule.provideEmailHelper, which builds a new EmailAuthHelper around it.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.retrofit.service.EmailAuthApi;

public final class EmailHelperFactory implements Factory<EmailAuthHelper> {
  private final UserModule module;

  private final Provider<EmailAuthApi> provider;

  /**
   * The module and provider are stored as given, and nothing is checked until get runs.
   */
  public EmailHelperFactory(UserModule module, Provider<EmailAuthApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EmailAuthHelper get() {
    return provideEmailHelper(module, provider.get());
  }

  public static EmailHelperFactory create(UserModule module, Provider<EmailAuthApi> provider) {
    return new EmailHelperFactory(module, provider);
  }

  /**
   * Static, so the module method can be reached without a factory; a null result is turned into a
   * NullPointerException.
   */
  public static EmailAuthHelper provideEmailHelper(UserModule instance, EmailAuthApi provider) {
    return Preconditions
        .checkNotNullFromProvides(instance.provideEmailHelper(provider));
  }
}
