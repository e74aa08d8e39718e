/*
 * Wraps the MiscRemoteSource from ProfileDataSourceFactory as an AccountRepository through
 * RepositoryModule. get() resolves the source on each call and forwards to
 * provideProfileRepository, which null-checks the module's return value.
 */
package kr.co.lantadex.dagger.repository;

import com.lantadex.data.remote.MiscRemoteSource;
import com.lantadex.domain.repository.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<AccountRepository> {
    private final RepositoryModule module;
    /**
     * Only this provider reference and the module are kept for the life of the factory.
     */
    private final Provider<MiscRemoteSource> profileDataSourceProvider;

    public ProfileRepositoryFactory(RepositoryModule module,
                                    Provider<MiscRemoteSource> profileDataSourceProvider) {
        this.module = module;
        this.profileDataSourceProvider = profileDataSourceProvider;
    }

    @Override
    public AccountRepository get() {
        // The data source is requested from its provider before the module runs, so an exception
        // there leaves the module uncalled.
        return provideProfileRepository(module, profileDataSourceProvider.get());
    }

    public static ProfileRepositoryFactory create(RepositoryModule module,
                                                  Provider<MiscRemoteSource> profileDataSourceProvider) {
        return new ProfileRepositoryFactory(module, profileDataSourceProvider);
    }

    public static AccountRepository provideProfileRepository(RepositoryModule module,
                                                             MiscRemoteSource dataSource) {
        // Usable directly with an existing source, bypassing the Provider.
        return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(dataSource));
    }
}
