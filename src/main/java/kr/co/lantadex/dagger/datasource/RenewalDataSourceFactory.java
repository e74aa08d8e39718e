/*
 * Builds an ActivityLogApi from a RenewalService and a RenewalResponseMapper through
 * DataSourceModule. Unlike the single-input factories beside it, get() resolves two providers and
 * passes both to the static providesRenewalDataSource. Its output type matches the input of
 * RenewalRepositoryFactory.
 */
package kr.co.lantadex.dagger.datasource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper;
import kr.co.lantadex.data.remote.ActivityLogApi;
import kr.co.lantadex.data.retrofit.renewal.RenewalService;

public final class RenewalDataSourceFactory implements Factory<ActivityLogApi> {
    private final DataSourceModule module;
    /**
     * This provider supplies the first argument to the module and is resolved on each get().
     */
    private final Provider<RenewalService> renewalServiceProvider;
    /**
     * This provider supplies the module's second argument and is resolved after the service on
     * each get().
     */
    private final Provider<RenewalResponseMapper> storeProvider;

    public RenewalDataSourceFactory(DataSourceModule module,
                                    Provider<RenewalService> renewalServiceProvider,
                                    Provider<RenewalResponseMapper> storeProvider) {
        this.module = module;
        this.renewalServiceProvider = renewalServiceProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public ActivityLogApi get() {
        // Java evaluates arguments from left to right, so the service is obtained before the
        // mapper. If the service provider throws, the mapper is never requested.
        return providesRenewalDataSource(module, renewalServiceProvider.get(), storeProvider.get());
    }

    public static RenewalDataSourceFactory create(DataSourceModule module,
                                                  Provider<RenewalService> renewalServiceProvider,
                                                  Provider<RenewalResponseMapper> storeProvider) {
        return new RenewalDataSourceFactory(module, renewalServiceProvider, storeProvider);
    }

    public static ActivityLogApi providesRenewalDataSource(DataSourceModule module,
                                                           RenewalService renewalService,
                                                           RenewalResponseMapper store) {
        // The module receives both objects together, and a null result throws a
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.providesRenewalDataSource(renewalService, store));
    }
}
