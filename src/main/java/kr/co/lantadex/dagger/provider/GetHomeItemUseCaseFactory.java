/*
 * Dagger factory for GetHomeUseCase: get() resolves a HomeRepository, then a SchedulerProvider,
 * and hands both to HomeUseCaseModule.provideGetHomeItemUseCase, returning the use case once it is
 * confirmed non-null. Each get() asks the module again.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.domain.usecase.home.GetHomeUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class GetHomeItemUseCaseFactory implements Factory<GetHomeUseCase> {
    private final HomeUseCaseModule module;
    /**
     * Holds the scheduler dependency; declared before the repository provider but passed and
     * resolved after it.
     */
    private final Provider<SchedulerProvider> secondProvider;
    private final Provider<HomeRepository> provider;

    public GetHomeItemUseCaseFactory(HomeUseCaseModule homeUseCaseModule, Provider<HomeRepository> provider, Provider<SchedulerProvider> secondProvider) {
        this.module = homeUseCaseModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public GetHomeUseCase get() {
        return provideGetHomeItemUseCase(this.module, this.provider.get(), this.secondProvider.get());
    }

    /**
     * Only stores the three arguments; nothing is resolved here.
     */
    public static GetHomeItemUseCaseFactory create(HomeUseCaseModule homeUseCaseModule, Provider<HomeRepository> provider, Provider<SchedulerProvider> secondProvider) {
        return new GetHomeItemUseCaseFactory(homeUseCaseModule, provider, secondProvider);
    }

    /**
     * Static form taking resolved values; a null from the module throws NullPointerException
     * rather than being returned.
     */
    public static GetHomeUseCase provideGetHomeItemUseCase(HomeUseCaseModule instance, HomeRepository homeRepository, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetHomeItemUseCase(homeRepository, schedulerProvider));
    }
}
