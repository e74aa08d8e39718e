/*
 * Supplies the remote career JobPostingApi from com.lantadex.data.remote, not a retrofit service
 * type, through BasicApiModule.provideJobPostingApi on each get().
 */
package kr.co.lantadex.dagger.api.provider;

import com.lantadex.data.remote.api.career.JobPostingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobPostingApiFactory implements Factory<JobPostingApi> {
    private final BasicApiModule module;

    public JobPostingApiFactory(BasicApiModule basicApiModule) {
        this.module = basicApiModule;
    }

    @Override
    public JobPostingApi get() {
        return provideJobPostingApi(this.module);
    }

    public static JobPostingApiFactory create(BasicApiModule basicApiModule) {
        return new JobPostingApiFactory(basicApiModule);
    }

    /**
     * A null from BasicApiModule throws NullPointerException here, before any consumer sees it.
     */
    public static JobPostingApi provideJobPostingApi(BasicApiModule basicApiModule) {
        return Preconditions.checkNotNullFromProvides(basicApiModule.provideJobPostingApi());
    }
}
