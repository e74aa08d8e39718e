/*
 * Exposes a certification remote source as a PcLoginCodeRepository by passing it to
 * RepositoryModule. It sits one layer above CertificationDataSourceFactory, whose output type is
 * exactly this factory's input. A request for the repository therefore drives the chain from API
 * to data source to repository.
 */
package kr.co.lantadex.dagger.repository;

import com.lantadex.data.remote.CertificationRemoteSource;
import com.lantadex.domain.repository.certification.PcLoginCodeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertificationRepositoryFactory implements Factory<PcLoginCodeRepository> {
    private final RepositoryModule module;
    /**
     * Held as a Provider so the data source is built only when get() runs, and again on every
     * call.
     */
    private final Provider<CertificationRemoteSource> certificationDataSourceProvider;

    public CertificationRepositoryFactory(RepositoryModule module,
                                          Provider<CertificationRemoteSource> certificationDataSourceProvider) {
        this.module = module;
        this.certificationDataSourceProvider = certificationDataSourceProvider;
    }

    @Override
    public PcLoginCodeRepository get() {
        // The data source is obtained first, then handed to the static method so both entry points
        // share one null-checked path.
        return provideCertificationRepository(module, certificationDataSourceProvider.get());
    }

    public static CertificationRepositoryFactory create(RepositoryModule module,
                                                        Provider<CertificationRemoteSource> certificationDataSourceProvider) {
        return new CertificationRepositoryFactory(module, certificationDataSourceProvider);
    }

    public static PcLoginCodeRepository provideCertificationRepository(RepositoryModule module,
                                                                       CertificationRemoteSource source) {
        // A null from the module triggers a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideCertificationRepository(source));
    }
}
