/*
 * Supplies ProfileService through ProfileNewsModule.provideProfileApi, which asks RetrofitManager
 * for it; the factory adds only a non-null check around that call.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.api.service.ProfileService;

public final class ProfileApiFactory implements Factory<ProfileService> {
	/**
	 * The same ProfileNewsModule type also backs NewsApiFactory; this factory keeps whichever
	 * instance it was built with.
	 */
	private final ProfileNewsModule module;

	public ProfileApiFactory(ProfileNewsModule module) {
		this.module = module;
	}

	@Override
	public ProfileService get() {
		return provideProfileApi(this.module);
	}

	public static ProfileApiFactory create(ProfileNewsModule module) {
		return new ProfileApiFactory(module);
	}

	public static ProfileService provideProfileApi(ProfileNewsModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideProfileApi());
	}
}
