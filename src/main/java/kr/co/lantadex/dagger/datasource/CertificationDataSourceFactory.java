/*
 * Turns a CertificationApi into a CertificationRemoteSource through DataSourceModule. get()
 * resolves the API provider and forwards to the static providesCertificationDataSource, which
 * callers can also use directly when they already have an API instance.
 */
package kr.co.lantadex.dagger.datasource;

import com.lantadex.data.remote.CertificationRemoteSource;
import com.lantadex.data.remote.api.certification.CertificationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertificationDataSourceFactory implements Factory<CertificationRemoteSource> {
    private final DataSourceModule module;
    /**
     * This is resolved on each get() and not in the constructor, so the API need not exist yet
     * when create() runs.
     */
    private final Provider<CertificationApi> apiProvider;

    public CertificationDataSourceFactory(DataSourceModule module, Provider<CertificationApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CertificationRemoteSource get() {
        return providesCertificationDataSource(module, apiProvider.get());
    }

    public static CertificationDataSourceFactory create(DataSourceModule module, Provider<CertificationApi> apiProvider) {
        return new CertificationDataSourceFactory(module, apiProvider);
    }

    public static CertificationRemoteSource providesCertificationDataSource(DataSourceModule module,
                                                                            CertificationApi api) {
        // A null from the module fails here with a NullPointerException rather than later.
        return Preconditions.checkNotNullFromProvides(module.providesCertificationDataSource(api));
    }
}
