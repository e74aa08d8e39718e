/*
 * Supplies an EmailValidator by passing a SchedulerProvider and a ResourceProvider to
 * EmailSigninModule.provideValidateEmailSimpleInteractor. Both dependencies are read from their
 * providers at each get. The result goes through a null check before it is returned.
 */
package kr.co.lantadex.ui.onboarding.signin.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.EmailValidator;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ValidateEmailInteractorFactory implements Factory<EmailValidator> {
  private final EmailSigninModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Holds the provider of the ResourceProvider. Its value becomes the second module argument,
   * after the scheduler provider.
   */
  private final Provider<ResourceProvider> validatorProvider;

  public ValidateEmailInteractorFactory(EmailSigninModule module,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> validatorProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * The scheduler provider is asked first and the resource provider second, matching the module
   * method's parameter order. The module is called again on every get.
   */
  @Override
  public EmailValidator get() {
    return provideValidateEmailSimpleInteractor(module, schedulerProviderProvider.get(), validatorProvider.get());
  }

  public static ValidateEmailInteractorFactory create(EmailSigninModule module,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ResourceProvider> validatorProvider) {
    return new ValidateEmailInteractorFactory(module, schedulerProviderProvider, validatorProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so callers never receive a
   * null validator.
   */
  public static EmailValidator provideValidateEmailSimpleInteractor(EmailSigninModule module,
      SchedulerProvider schedulerProvider, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideValidateEmailSimpleInteractor(schedulerProvider, resourceProvider));
  }
}
