/*
 * Wraps a UtilityModule so that the dependency graph can obtain a SchedulerProvider through the
 * Factory interface. create builds the factory, and get() forwards to the static provideScheduler,
 * which calls the module and checks the result for null.
 */
package kr.co.lantadex.dagger.module.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

/**
 * Supplies SchedulerProvider from UtilityModule.provideScheduler.
 * Each get() calls the module again and keeps nothing.
 */
public final class UtilityModule_ProvideSchedulerFactory implements Factory<SchedulerProvider> {
    /**
     * The module is stored without a check, so a null module fails only when get() is first
     * called.
     */
    private final UtilityModule module;

    public UtilityModule_ProvideSchedulerFactory(UtilityModule utilityModule) {
        this.module = utilityModule;
    }

    @Override
    public SchedulerProvider get() {
        return provideScheduler(this.module);
    }

    public static UtilityModule_ProvideSchedulerFactory create(UtilityModule utilityModule) {
        return new UtilityModule_ProvideSchedulerFactory(utilityModule);
    }

    public static SchedulerProvider provideScheduler(UtilityModule utilityModule) {
        // If the module returns null, this throws rather than injecting null.
        return Preconditions.checkNotNullFromProvides(utilityModule.provideScheduler());
    }
}
