/*
 * Exposes HomeModule.provideHomeApi as a Dagger Factory of HomeWidgetService; get() delegates to
 * the static method, which null-checks the module's result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.home.HomeWidgetService;

public final class HomeApiFactory implements Factory<HomeWidgetService> {
	private final HomeModule module;

	public HomeApiFactory(HomeModule module) {
		this.module = module;
	}

	@Override
	public HomeWidgetService get() {
		// The module is called on every get(), so any reuse of the service depends on HomeModule,
		// not on this factory.
		return provideHomeApi(this.module);
	}

	public static HomeApiFactory create(HomeModule module) {
		return new HomeApiFactory(module);
	}

	public static HomeWidgetService provideHomeApi(HomeModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideHomeApi());
	}
}
