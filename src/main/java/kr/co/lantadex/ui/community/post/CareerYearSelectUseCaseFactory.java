/*
 * Supplies a CareerYearUseCase to Dagger by passing an expert options source, an expert profile
 * service and a scheduler provider to CommunityPostDetailModule. The module and three Provider
 * handles are stored at construction, either directly or through create(). get() resolves the
 * handles and hands them, with the module, to the static provide method, which calls the module
 * and rejects a null result. Nothing is cached here, so each get() asks the module again.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class CareerYearSelectUseCaseFactory implements Factory<CareerYearUseCase> {
    /**
     * Held by reference, so any state inside the module is shared with every other holder of the
     * same module instance.
     */
    private final CommunityPostDetailModule module;

    private final Provider<ExpertOptionsSource> downloaderProvider;

    private final Provider<ExpertProfileService> expertHelperProvider;

    private final Provider<SchedulerProvider> utilProvider;

    public CareerYearSelectUseCaseFactory(CommunityPostDetailModule module,
                                          Provider<ExpertOptionsSource> downloaderProvider,
                                          Provider<ExpertProfileService> expertHelperProvider,
                                          Provider<SchedulerProvider> utilProvider) {
        this.module = module;
        this.downloaderProvider = downloaderProvider;
        this.expertHelperProvider = expertHelperProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public CareerYearUseCase get() {
        // Java evaluates these arguments left to right, so the three providers are resolved in
        // that order before the module method runs. An exception from any of them ends the call
        // before the module is reached.
        return provideCareerYearSelectUseCaseInteractor(
                module, downloaderProvider.get(), expertHelperProvider.get(), utilProvider.get());
    }

    /**
     * Static factory with the same result as the constructor. Its arguments are stored as given,
     * so a null provider shows up only later, when get() dereferences it.
     */
    public static CareerYearSelectUseCaseFactory create(CommunityPostDetailModule module,
                                                        Provider<ExpertOptionsSource> downloaderProvider,
                                                        Provider<ExpertProfileService> expertHelperProvider,
                                                        Provider<SchedulerProvider> utilProvider) {
        return new CareerYearSelectUseCaseFactory(module,
                downloaderProvider,
                expertHelperProvider,
                utilProvider);
    }

    public static CareerYearUseCase provideCareerYearSelectUseCaseInteractor(CommunityPostDetailModule module,
                                                                             ExpertOptionsSource downloader,
                                                                             ExpertProfileService helper,
                                                                             SchedulerProvider schedulerProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null use case never reaches the code asking for it.
        return Preconditions.checkNotNullFromProvides(module.provideCareerYearSelectUseCaseInteractor(
                downloader, helper, schedulerProvider));
    }
}
