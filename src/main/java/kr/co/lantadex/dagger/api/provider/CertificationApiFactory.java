/*
 * Wraps BasicApiModule.provideCertificationApi as a Dagger Factory; get() forwards to the static
 * provide method, which rejects a null result through checkNotNullFromProvides.
 */
package kr.co.lantadex.dagger.api.provider;

import com.lantadex.data.remote.api.certification.CertificationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationApiFactory implements Factory<CertificationApi> {
	private final BasicApiModule module;

	public CertificationApiFactory(BasicApiModule module) {
		this.module = module;
	}

	@Override
	public CertificationApi get() {
		return provideCertificationApi(this.module);
	}

	public static CertificationApiFactory create(BasicApiModule module) {
		return new CertificationApiFactory(module);
	}

	/**
	 * Static, so a caller holding a module can get a checked instance without building a factory;
	 * a null from the module throws NullPointerException here.
	 */
	public static CertificationApi provideCertificationApi(BasicApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideCertificationApi());
	}
}
