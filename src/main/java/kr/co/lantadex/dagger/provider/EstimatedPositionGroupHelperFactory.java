/*
 * Supplies the EstimatedPositionSource binding: get fetches an EstimatedPositionGroupApi and
 * passes it to UserModule.provideEstimatedPositionGroupHelper. That method returns a new
 * EstimatedPositionHelper typed as EstimatedPositionSource, so consumers depend on the source type
 * rather than on the helper class.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.EstimatedPositionSource;
import kr.co.lantadex.data.retrofit.service.EstimatedPositionGroupApi;

public final class EstimatedPositionGroupHelperFactory implements Factory<EstimatedPositionSource> {
    private final UserModule module;

    private final Provider<EstimatedPositionGroupApi> provider;

    public EstimatedPositionGroupHelperFactory(UserModule module,
                                               Provider<EstimatedPositionGroupApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call yields a fresh EstimatedPositionHelper, since the module builds one per call and
     * nothing here caches it.
     */
    @Override
    public EstimatedPositionSource get() {
        return provideEstimatedPositionGroupHelper(module, provider.get());
    }

    public static EstimatedPositionGroupHelperFactory create(UserModule module,
                                                             Provider<EstimatedPositionGroupApi> provider) {
        return new EstimatedPositionGroupHelperFactory(module, provider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static EstimatedPositionSource provideEstimatedPositionGroupHelper(UserModule instance,
                                                                              EstimatedPositionGroupApi provider) {
        return Preconditions.checkNotNullFromProvides(instance
                .provideEstimatedPositionGroupHelper(provider));
    }
}
