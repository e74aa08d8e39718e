/*
 * Adapts ApiModule.provideSyncAPI to Dagger's Factory, handing out the module's
 * RetrofitManager-backed SyncApi after a non-null check.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.SyncApi;

public final class SyncApiFactory implements Factory<SyncApi> {
	private final ApiModule module;

	public SyncApiFactory(ApiModule module) {
		this.module = module;
	}

	@Override
	public SyncApi get() {
		return provideSyncAPI(this.module);
	}

	public static SyncApiFactory create(ApiModule module) {
		return new SyncApiFactory(module);
	}

	/**
	 * Static entry point; get() reaches it with the stored module.
	 */
	public static SyncApi provideSyncAPI(ApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSyncAPI());
	}
}
