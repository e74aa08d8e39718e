/*
 * Dagger factory for PromotionRepository that needs only HelperModule; each get() calls
 * providePromotionEventHelper anew and returns the result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.PromotionRepository;

public final class PromotionEventHelperFactory implements Factory<PromotionRepository> {
    private final HelperModule module;

    public PromotionEventHelperFactory(HelperModule helperModule) {
        this.module = helperModule;
    }

    @Override
    public PromotionRepository get() {
        return providePromotionEventHelper(this.module);
    }

    public static PromotionEventHelperFactory create(HelperModule helperModule) {
        return new PromotionEventHelperFactory(helperModule);
    }

    /**
     * checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
     * never receive null.
     */
    public static PromotionRepository providePromotionEventHelper(HelperModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePromotionEventHelper());
    }
}
