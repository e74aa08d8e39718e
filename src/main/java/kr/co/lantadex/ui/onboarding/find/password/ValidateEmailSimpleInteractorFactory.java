/*
 * Provides an EmailValidator assembled by FindPasswordInteractorModule from a SchedulerProvider
 * and a ResourceProvider; unlike the user-finder factory that shares this module, it needs no
 * AccountRepository.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.interactor.auth.EmailValidator;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ValidateEmailSimpleInteractorFactory implements dagger.internal.Factory<EmailValidator> {
  private final FindPasswordInteractorModule module;

  /**
   * Source of the SchedulerProvider, the first module argument.
   */
  private final Provider<SchedulerProvider> validatorProvider;

  /**
   * Source of the ResourceProvider, the second module argument.
   */
  private final Provider<ResourceProvider> formatValidatorProvider;

  public ValidateEmailSimpleInteractorFactory(FindPasswordInteractorModule module,
      Provider<SchedulerProvider> validatorProvider, Provider<ResourceProvider> formatValidatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.formatValidatorProvider = formatValidatorProvider;
  }

  @Override
  public EmailValidator get() {
    // Both dependencies are resolved on every call, scheduler first, and the module is asked again
    // each time.
    return provideValidateEmailSimpleInteractor(module, validatorProvider.get(), formatValidatorProvider.get());
  }

  public static ValidateEmailSimpleInteractorFactory create(
      FindPasswordInteractorModule module, Provider<SchedulerProvider> validatorProvider,
      Provider<ResourceProvider> formatValidatorProvider) {
    return new ValidateEmailSimpleInteractorFactory(module, validatorProvider, formatValidatorProvider);
  }

  public static EmailValidator provideValidateEmailSimpleInteractor(FindPasswordInteractorModule instance,
      SchedulerProvider schedulerProvider, ResourceProvider resourceProvider) {
    // Returns the module's validator after a null check that throws a NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateEmailSimpleInteractor(schedulerProvider, resourceProvider));
  }
}
