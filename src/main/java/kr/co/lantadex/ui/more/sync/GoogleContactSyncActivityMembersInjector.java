/*
 * Supplies a GoogleContactSyncActivity with its two helpers by taking one instance from each
 * Provider and writing it straight into the activity's fields. injectMembers must run before the
 * activity uses userHelper or contactSyncRepository, because nothing else in this class sets them.
 * The static inject methods let a caller set a single field with a value it already holds.
 */
package kr.co.lantadex.ui.more.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;

public final class GoogleContactSyncActivityMembersInjector implements MembersInjector<GoogleContactSyncActivity> {
    private final Provider<OauthHelper> oauthHelperProvider;
    private final Provider<ContactHelper> contactSyncHelperProvider;

    public GoogleContactSyncActivityMembersInjector(Provider<OauthHelper> oauthHelperProvider,
                                                    Provider<ContactHelper> contactSyncHelperProvider) {
        this.oauthHelperProvider = oauthHelperProvider;
        this.contactSyncHelperProvider = contactSyncHelperProvider;
    }

    public static MembersInjector<GoogleContactSyncActivity> create(
            Provider<OauthHelper> oauthHelperProvider,
            Provider<ContactHelper> contactSyncHelperProvider) {
        return new GoogleContactSyncActivityMembersInjector(
                oauthHelperProvider, contactSyncHelperProvider);
    }

    @Override
    public void injectMembers(GoogleContactSyncActivity instance) {
        injectOauthHelper(instance, oauthHelperProvider.get());
        injectContactSyncHelper(instance, contactSyncHelperProvider.get());
    }

    public static void injectOauthHelper(
            GoogleContactSyncActivity instance, OauthHelper oauthHelper) {
        instance.userHelper = oauthHelper;
    }

    public static void injectContactSyncHelper(
            GoogleContactSyncActivity instance, ContactHelper contactSyncHelper) {
        instance.contactSyncRepository = contactSyncHelper;
    }
}
