/*
 * Supplies NewsService through ProfileNewsModule.provideNewsApi, which obtains it from
 * RetrofitManager; get() and the static method both end in the same null check.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.api.service.NewsService;

public final class NewsApiFactory implements Factory<NewsService> {
	private final ProfileNewsModule module;

	public NewsApiFactory(ProfileNewsModule module) {
		this.module = module;
	}

	@Override
	public NewsService get() {
		return provideNewsApi(this.module);
	}

	public static NewsApiFactory create(ProfileNewsModule module) {
		return new NewsApiFactory(module);
	}

	/**
	 * Throws NullPointerException if the module returns null instead of handing null to the
	 * consumer.
	 */
	public static NewsService provideNewsApi(ProfileNewsModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideNewsApi());
	}
}
