/*
 * Dagger factory for IsHomeAvailableUseCase: get() resolves a HomeRepository and a
 * SchedulerProvider from two providers and passes both to
 * HomeUseCaseModule.provideCheckHomeUsableUseCase, returning its non-null result. Nothing is
 * cached, so each get() asks the module again.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class CheckHomeUsableUseCaseFactory implements Factory<IsHomeAvailableUseCase> {
    private final HomeUseCaseModule module;
    private final Provider<SchedulerProvider> secondProvider;
    private final Provider<HomeRepository> provider;

    /**
     * Parameter order is repository then scheduler, unlike the field order; create takes the same
     * order, and get() resolves them in it too, repository first.
     */
    public CheckHomeUsableUseCaseFactory(HomeUseCaseModule homeUseCaseModule, Provider<HomeRepository> provider, Provider<SchedulerProvider> secondProvider) {
        this.module = homeUseCaseModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public IsHomeAvailableUseCase get() {
        return provideCheckHomeUsableUseCase(this.module, this.provider.get(), this.secondProvider.get());
    }

    public static CheckHomeUsableUseCaseFactory create(HomeUseCaseModule homeUseCaseModule, Provider<HomeRepository> provider, Provider<SchedulerProvider> secondProvider) {
        return new CheckHomeUsableUseCaseFactory(homeUseCaseModule, provider, secondProvider);
    }

    /**
     * Throws NullPointerException if the module returns null, so the use case handed out is never
     * null.
     */
    public static IsHomeAvailableUseCase provideCheckHomeUsableUseCase(HomeUseCaseModule instance, HomeRepository homeRepository, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideCheckHomeUsableUseCase(homeRepository, schedulerProvider));
    }
}
