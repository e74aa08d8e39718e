/*
 * Builds a HomeRepository by taking a HomeWidgetService from homeApiProvider and passing it to
 * HomeModule.provideHomeRepository, then null-checking the repository.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.repository.home.HomeRepository;
import kr.co.lantadex.data.retrofit.home.HomeWidgetService;

public final class HomeRepositoryFactory implements Factory<HomeRepository> {
	private final HomeModule module;
	/**
	 * Read only inside get(), not at construction, so each get() calls homeApiProvider.get() once;
	 * two get() calls mean two service requests, and whether they share an instance is up to that
	 * provider.
	 */
	private final Provider<HomeWidgetService> homeApiProvider;

	public HomeRepositoryFactory(HomeModule module, Provider<HomeWidgetService> homeApiProvider) {
		this.module = module;
		this.homeApiProvider = homeApiProvider;
	}

	@Override
	public HomeRepository get() {
		return provideHomeRepository(this.module, this.homeApiProvider.get());
	}

	public static HomeRepositoryFactory create(HomeModule module, Provider<HomeWidgetService> homeApiProvider) {
		return new HomeRepositoryFactory(module, homeApiProvider);
	}

	public static HomeRepository provideHomeRepository(HomeModule instance, HomeWidgetService homeApi) {
		return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(homeApi));
	}
}
