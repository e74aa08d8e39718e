/*
 * Dagger factory for CareerDescriptionGuideSource: get() pulls a CareerDescriptionGuideService
 * from its provider and hands it to ExpertModule.provideCareerDescriptionGuide, returning the
 * module's result after a non-null check.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.CareerDescriptionGuideSource;
import kr.co.lantadex.data.retrofit.openprofile.CareerDescriptionGuideService;

public final class CareerDescriptionGuideFactory implements Factory<CareerDescriptionGuideSource> {
    private final ExpertModule module;
    /**
     * Resolved lazily: the constructor only stores this provider, and the service is fetched from
     * it on each get().
     */
    private final Provider<CareerDescriptionGuideService> provider;

    public CareerDescriptionGuideFactory(ExpertModule expertModule, Provider<CareerDescriptionGuideService> provider) {
        this.module = expertModule;
        this.provider = provider;
    }

    @Override
    public CareerDescriptionGuideSource get() {
        return provideCareerDescriptionGuide(this.module, this.provider.get());
    }

    public static CareerDescriptionGuideFactory create(ExpertModule expertModule, Provider<CareerDescriptionGuideService> provider) {
        return new CareerDescriptionGuideFactory(expertModule, provider);
    }

    /**
     * A null from the module throws NullPointerException here rather than reaching the injection
     * site.
     */
    public static CareerDescriptionGuideSource provideCareerDescriptionGuide(ExpertModule instance, CareerDescriptionGuideService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideCareerDescriptionGuide(service));
    }
}
