/*
 * Builds the UpdateJobSeekingStatus use case through MasterCardModule, supplying an
 * ExpertProfileService taken from the provider stored as helperProvider. get() resolves the
 * service on each call and delegates to the static method. That method checks the module's result
 * for null and throws instead of injecting null.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus;

public final class UpdateProfileJobSeekingStatusUseCaseFactory implements Factory<UpdateJobSeekingStatus> {
    private final MasterCardModule module;

    private final Provider<ExpertProfileService> helperProvider;

    public UpdateProfileJobSeekingStatusUseCaseFactory(MasterCardModule module,
            Provider<ExpertProfileService> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public UpdateJobSeekingStatus get() {
        // Nothing is cached, so each call asks the module for a use case again; any sharing
        // depends on the module and the service provider's scope.
        return provideUpdateProfileJobSeekingStatusUseCase(module, helperProvider.get());
    }

    public static UpdateProfileJobSeekingStatusUseCaseFactory create(MasterCardModule module,
            Provider<ExpertProfileService> helperProvider) {
        return new UpdateProfileJobSeekingStatusUseCaseFactory(module, helperProvider);
    }

    public static UpdateJobSeekingStatus provideUpdateProfileJobSeekingStatusUseCase(
            MasterCardModule instance, ExpertProfileService expertProfileService) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateProfileJobSeekingStatusUseCase(expertProfileService));
    }
}
