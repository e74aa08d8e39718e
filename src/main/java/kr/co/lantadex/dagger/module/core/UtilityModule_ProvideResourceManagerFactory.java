/*
 * Wraps a UtilityModule so that the dependency graph can obtain a ResourceProvider through the
 * Factory interface. create builds the factory around the module, and get() forwards to the static
 * provideResourceManager. That static method calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
package kr.co.lantadex.dagger.module.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.util.resource.ResourceProvider;

/**
 * Supplies ResourceProvider from UtilityModule.provideResourceManager.
 * Each get() calls the module again and keeps nothing.
 */
public final class UtilityModule_ProvideResourceManagerFactory implements Factory<ResourceProvider> {
    private final UtilityModule module;

    public UtilityModule_ProvideResourceManagerFactory(UtilityModule utilityModule) {
        this.module = utilityModule;
    }

    @Override
    public ResourceProvider get() {
        return provideResourceManager(this.module);
    }

    public static UtilityModule_ProvideResourceManagerFactory create(UtilityModule utilityModule) {
        return new UtilityModule_ProvideResourceManagerFactory(utilityModule);
    }

    public static ResourceProvider provideResourceManager(UtilityModule utilityModule) {
        // If the module returns null, this check throws instead of handing null to the class being
        // injected.
        return Preconditions.checkNotNullFromProvides(utilityModule.provideResourceManager());
    }
}
