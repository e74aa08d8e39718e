/*
 * Dagger factory for SupportHelper: each get() takes a SupportApi from its provider and hands it
 * to HelperModule.provideSupportHelper, returning the helper once confirmed non-null.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.SupportHelper;
import kr.co.lantadex.data.retrofit.service.SupportApi;

public final class SupportHelperFactory implements Factory<SupportHelper> {
    private final HelperModule module;
    /**
     * Resolved lazily on each get(), never in the constructor.
     */
    private final Provider<SupportApi> provider;

    public SupportHelperFactory(HelperModule helperModule, Provider<SupportApi> provider) {
        this.module = helperModule;
        this.provider = provider;
    }

    @Override
    public SupportHelper get() {
        return provideSupportHelper(this.module, this.provider.get());
    }

    public static SupportHelperFactory create(HelperModule helperModule, Provider<SupportApi> provider) {
        return new SupportHelperFactory(helperModule, provider);
    }

    /**
     * Static form for callers that already hold a SupportApi; a null result from the module throws
     * NullPointerException.
     */
    public static SupportHelper provideSupportHelper(HelperModule instance, SupportApi supportApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideSupportHelper(supportApi));
    }
}
