/*
 * Supplies a JobApplicationCountSource built by CareerModule.provideJobApplicationCountHelper from
 * an ApplicationHistoryApi. get() resolves the API through its Provider and passes it, with the
 * stored module, to the static provideJobApplicationCountHelper. The same ApplicationHistoryApi
 * type also feeds JobApplicationHelperFactory, which builds a JobApplicationListSource instead.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.JobApplicationCountSource;
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi;

public final class JobApplicationCountHelperFactory implements Factory<JobApplicationCountSource> {
    private final CareerModule module;

    private final Provider<ApplicationHistoryApi> provider;

    public JobApplicationCountHelperFactory(CareerModule module, Provider<ApplicationHistoryApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public JobApplicationCountSource get() {
        return provideJobApplicationCountHelper(module, provider.get());
    }

    public static JobApplicationCountHelperFactory create(CareerModule module,
            Provider<ApplicationHistoryApi> provider) {
        return new JobApplicationCountHelperFactory(module, provider);
    }

    public static JobApplicationCountSource provideJobApplicationCountHelper(CareerModule instance,
            ApplicationHistoryApi retrofitJobApplicationCountHelper) {
        // The result goes through checkNotNullFromProvides, so a null return from the module
        // throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideJobApplicationCountHelper(retrofitJobApplicationCountHelper));
    }
}
