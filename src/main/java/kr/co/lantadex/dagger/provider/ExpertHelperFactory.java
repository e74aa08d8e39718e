/*
 * Dagger factory for ExpertProfileService that needs nothing but ExpertModule; each get() calls
 * provideExpertHelper again and returns its result once it is confirmed non-null, throwing
 * NullPointerException otherwise.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;

public final class ExpertHelperFactory implements Factory<ExpertProfileService> {
    private final ExpertModule module;

    public ExpertHelperFactory(ExpertModule expertModule) {
        this.module = expertModule;
    }

    @Override
    public ExpertProfileService get() {
        return provideExpertHelper(this.module);
    }

    /**
     * Only stores the module; no service is built until get().
     */
    public static ExpertHelperFactory create(ExpertModule expertModule) {
        return new ExpertHelperFactory(expertModule);
    }

    public static ExpertProfileService provideExpertHelper(ExpertModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideExpertHelper());
    }
}
