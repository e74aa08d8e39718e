/*
 * Supplies a CreateExpertProfile to Dagger by handing ExpertCreateProfileModule an
 * ExpertProfileService pulled from its provider. Nothing is cached: every get() resolves the
 * service again and calls the module method again.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile;

public final class CreateProfileUseCaseProvider implements Factory<CreateExpertProfile> {
  private final ExpertCreateProfileModule module;

  private final Provider<ExpertProfileService> expertHelperProvider;

  public CreateProfileUseCaseProvider(ExpertCreateProfileModule module,
      Provider<ExpertProfileService> expertHelperProvider) {
    this.module = module;
    this.expertHelperProvider = expertHelperProvider;
  }

  @Override
  public CreateExpertProfile get() {
    // The service is resolved only when get() runs, not when the factory is constructed.
    return provideCreateProfileUseCase(module, expertHelperProvider.get());
  }

  public static CreateProfileUseCaseProvider create(ExpertCreateProfileModule module,
      Provider<ExpertProfileService> expertHelperProvider) {
    return new CreateProfileUseCaseProvider(module, expertHelperProvider);
  }

  public static CreateExpertProfile provideCreateProfileUseCase(ExpertCreateProfileModule instance,
      ExpertProfileService expertHelper) {
    // A null returned by the module method becomes a NullPointerException here, so injected
    // targets never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateProfileUseCase(expertHelper));
  }
}
