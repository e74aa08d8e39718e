/*
 * Supplies a ProfileViewRepository built by CareerModule.provideProfileViewHelper from a
 * RecentViewedCompanyApi. The factory stores the module and a Provider for the API; each get()
 * resolves the API and passes both to the static provideProfileViewHelper, which runs the module
 * method and null-checks its result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.ProfileViewRepository;
import kr.co.lantadex.data.retrofit.service.career.RecentViewedCompanyApi;

public final class ProfileViewHelperFactory implements Factory<ProfileViewRepository> {
    private final CareerModule module;

    private final Provider<RecentViewedCompanyApi> provider;

    public ProfileViewHelperFactory(CareerModule module, Provider<RecentViewedCompanyApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ProfileViewRepository get() {
        return provideProfileViewHelper(module, provider.get());
    }

    public static ProfileViewHelperFactory create(CareerModule module,
            Provider<RecentViewedCompanyApi> provider) {
        // create only wraps the arguments; no repository is built until get().
        return new ProfileViewHelperFactory(module, provider);
    }

    public static ProfileViewRepository provideProfileViewHelper(CareerModule instance,
            RecentViewedCompanyApi retrofitProfileViewHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileViewHelper(retrofitProfileViewHelper));
    }
}
