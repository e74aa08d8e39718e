/*
 * Dagger factory for ContactHelper: get() fetches a SyncApi from its provider and lets
 * HelperModule.provideContactSyncHelper build the helper, rejecting a null result. The factory
 * holds only the module and provider, so it carries no state between calls.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.retrofit.service.SyncApi;

public final class ContactSyncHelperFactory implements Factory<ContactHelper> {
    private final HelperModule module;
    private final Provider<SyncApi> provider;

    public ContactSyncHelperFactory(HelperModule helperModule, Provider<SyncApi> provider) {
        this.module = helperModule;
        this.provider = provider;
    }

    @Override
    public ContactHelper get() {
        return provideContactSyncHelper(this.module, this.provider.get());
    }

    public static ContactSyncHelperFactory create(HelperModule helperModule, Provider<SyncApi> provider) {
        return new ContactSyncHelperFactory(helperModule, provider);
    }

    /**
     * Static entry point taking an already-resolved SyncApi, so a caller can build the helper
     * without a Provider.
     */
    public static ContactHelper provideContactSyncHelper(HelperModule instance, SyncApi contactSyncApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideContactSyncHelper(contactSyncApi));
    }
}
