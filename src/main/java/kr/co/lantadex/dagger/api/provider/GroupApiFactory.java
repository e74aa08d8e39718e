/*
 * Adapts ApiModule.provideGroupApi to Dagger's Factory interface, so each get() asks the module
 * for a GroupApi and throws NullPointerException if the module returns null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.GroupApi;

public final class GroupApiFactory implements Factory<GroupApi> {
	/**
	 * Invoked on every get(); no GroupApi is cached here.
	 */
	private final ApiModule module;

	public GroupApiFactory(ApiModule module) {
		this.module = module;
	}

	@Override
	public GroupApi get() {
		return provideGroupApi(this.module);
	}

	public static GroupApiFactory create(ApiModule module) {
		return new GroupApiFactory(module);
	}

	public static GroupApi provideGroupApi(ApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideGroupApi());
	}
}
