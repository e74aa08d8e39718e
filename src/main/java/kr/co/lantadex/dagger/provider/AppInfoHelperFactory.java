/*
 * Dagger factory that yields an AppInfoProvider by asking HelperModule for one each time get()
 * runs; the factory keeps no instance of its own, so any sharing depends on how the component
 * wraps it.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.app.AppInfoProvider;

/**
 * Returns whatever HelperModule.provideAppInfoHelper builds: a new AppInfo per get().
 */
public final class AppInfoHelperFactory implements Factory<AppInfoProvider> {
    private final HelperModule module;

    public AppInfoHelperFactory(HelperModule helperModule) {
        this.module = helperModule;
    }

    @Override
    public AppInfoProvider get() {
        return provideAppInfoHelper(this.module);
    }

    public static AppInfoHelperFactory create(HelperModule helperModule) {
        return new AppInfoHelperFactory(helperModule);
    }

    /**
     * Static, so a caller can reach the module without a factory instance; a null return from the
     * module throws NullPointerException instead of being injected.
     */
    public static AppInfoProvider provideAppInfoHelper(HelperModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppInfoHelper());
    }
}
