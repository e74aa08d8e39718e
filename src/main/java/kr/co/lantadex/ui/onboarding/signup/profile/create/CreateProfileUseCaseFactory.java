/*
 * Produces the CreateExpertProfile use case by passing an ExpertProfileService to
 * CreateProfileModule. The module is fixed at construction, while the service is fetched from its
 * provider on each get().
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile;

public final class CreateProfileUseCaseFactory implements Factory<CreateExpertProfile> {
  private final CreateProfileModule module;

  private final Provider<ExpertProfileService> expertHelper;

  public CreateProfileUseCaseFactory(CreateProfileModule module,
      Provider<ExpertProfileService> expertHelper) {
    this.module = module;
    this.expertHelper = expertHelper;
  }

  @Override
  public CreateExpertProfile get() {
    return provideCreateProfileUseCase(module, expertHelper.get());
  }

  public static CreateProfileUseCaseFactory create(CreateProfileModule module,
      Provider<ExpertProfileService> expertHelper) {
    return new CreateProfileUseCaseFactory(module, expertHelper);
  }

  /**
   * Static so a component can call the module directly without a factory instance. A null return
   * from the module fails here with a NullPointerException instead of propagating.
   */
  public static CreateExpertProfile provideCreateProfileUseCase(CreateProfileModule instance,
      ExpertProfileService expertHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateProfileUseCase(expertHelper));
  }
}
