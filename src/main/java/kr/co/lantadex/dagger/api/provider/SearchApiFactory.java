/*
 * Wraps ApiModule.provideSearchApi as a Dagger Factory; create() and the constructor bind a module
 * in the same way, and get() returns its null-checked SearchApi.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.SearchApi;

public final class SearchApiFactory implements Factory<SearchApi> {
	private final ApiModule module;

	public SearchApiFactory(ApiModule module) {
		this.module = module;
	}

	@Override
	public SearchApi get() {
		return provideSearchApi(this.module);
	}

	public static SearchApiFactory create(ApiModule module) {
		return new SearchApiFactory(module);
	}

	/**
	 * Usable without a factory instance when a module is at hand.
	 */
	public static SearchApi provideSearchApi(ApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSearchApi());
	}
}
