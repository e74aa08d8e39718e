/*
 * Dagger factory with no dependency beyond its module: each get() calls
 * HelperModule.provideDeviceInfoHelper and returns the OsVersionChecker it builds.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.version.OsVersionChecker;

/**
 * OsVersionChecker comes from HelperModule, which returns a new SdkVersionChecker on each call.
 */
public final class DeviceInfoHelperFactory implements Factory<OsVersionChecker> {
    private final HelperModule module;

    public DeviceInfoHelperFactory(HelperModule helperModule) {
        this.module = helperModule;
    }

    @Override
    public OsVersionChecker get() {
        return provideDeviceInfoHelper(this.module);
    }

    public static DeviceInfoHelperFactory create(HelperModule helperModule) {
        return new DeviceInfoHelperFactory(helperModule);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module method returns null, so
     * injection never receives a null checker.
     */
    public static OsVersionChecker provideDeviceInfoHelper(HelperModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoHelper());
    }
}
