/*
 * Maps a ProfileApi to a MiscRemoteSource through DataSourceModule. get() resolves the API
 * provider and calls the static provideProfileDataSource, which null-checks the result.
 */
package kr.co.lantadex.dagger.datasource;

import com.lantadex.data.remote.MiscRemoteSource;
import com.lantadex.data.remote.api.profile.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileDataSourceFactory implements Factory<MiscRemoteSource> {
    private final DataSourceModule module;
    private final Provider<ProfileApi> apiProvider;

    public ProfileDataSourceFactory(DataSourceModule module, Provider<ProfileApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public MiscRemoteSource get() {
        // The API is requested from its provider before the module runs, and this happens anew on
        // every call.
        return provideProfileDataSource(module, apiProvider.get());
    }

    public static ProfileDataSourceFactory create(DataSourceModule module, Provider<ProfileApi> apiProvider) {
        return new ProfileDataSourceFactory(module, apiProvider);
    }

    public static MiscRemoteSource provideProfileDataSource(DataSourceModule module, ProfileApi api) {
        // A null module result throws a NullPointerException here, so the error appears at this
        // step and not in whatever is later built from this source.
        return Preconditions.checkNotNullFromProvides(module.provideProfileDataSource(api));
    }
}
