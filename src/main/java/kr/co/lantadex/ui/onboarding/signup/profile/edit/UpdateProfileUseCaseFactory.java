/*
 * Produces the UpdateProfileAfterSignUpUseCase by giving EditProfileModule an
 * ExpertProfileService, in the same way CreateProfileUseCaseFactory builds its use case from that
 * service type.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;

public final class UpdateProfileUseCaseFactory implements Factory<UpdateProfileAfterSignUpUseCase> {
  private final EditProfileModule module;

  private final Provider<ExpertProfileService> expertHelper;

  public UpdateProfileUseCaseFactory(EditProfileModule module,
      Provider<ExpertProfileService> expertHelper) {
    this.module = module;
    this.expertHelper = expertHelper;
  }

  @Override
  public UpdateProfileAfterSignUpUseCase get() {
    // The service is taken from its provider on each call, so every get() invokes the module
    // again.
    return provideUpdateProfileUseCase(module, expertHelper.get());
  }

  public static UpdateProfileUseCaseFactory create(EditProfileModule module,
      Provider<ExpertProfileService> expertHelper) {
    return new UpdateProfileUseCaseFactory(module, expertHelper);
  }

  public static UpdateProfileAfterSignUpUseCase provideUpdateProfileUseCase(
      EditProfileModule instance, ExpertProfileService expertHelper) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProfileUseCase(expertHelper));
  }
}
