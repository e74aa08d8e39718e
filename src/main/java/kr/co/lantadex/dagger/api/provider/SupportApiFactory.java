/*
 * Adapts ApiModule.provideSupportApi to Dagger's Factory; get() forwards to the static method,
 * which adds the non-null check around the module's RetrofitManager lookup.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.SupportApi;

public final class SupportApiFactory implements Factory<SupportApi> {
	/**
	 * The same ApiModule type also backs the Group, Search, Status and Sync factories.
	 */
	private final ApiModule module;

	public SupportApiFactory(ApiModule module) {
		this.module = module;
	}

	@Override
	public SupportApi get() {
		return provideSupportApi(this.module);
	}

	public static SupportApiFactory create(ApiModule module) {
		return new SupportApiFactory(module);
	}

	public static SupportApi provideSupportApi(ApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSupportApi());
	}
}
