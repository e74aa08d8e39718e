/*
 * Adapts ApiModule.provideStatusApi to Dagger's Factory, returning a StatusApi from
 * RetrofitManager and throwing NullPointerException if the module yields null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.StatusApi;

public final class StatusApiFactory implements Factory<StatusApi> {
	private final ApiModule module;

	public StatusApiFactory(ApiModule module) {
		this.module = module;
	}

	@Override
	public StatusApi get() {
		// Uses the module given at construction; a null module would fail here on the method call.
		return provideStatusApi(this.module);
	}

	public static StatusApiFactory create(ApiModule module) {
		return new StatusApiFactory(module);
	}

	public static StatusApi provideStatusApi(ApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideStatusApi());
	}
}
