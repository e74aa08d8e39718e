/*
 * Dagger Factory for the contact-member ViewModel name key. get and provide both return the name
 * from ContactMemberListViewModelNameHolder after a non-null check. create always returns the same
 * stateless instance.
 */
package kr.co.lantadex.ui.networking.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ContactMemberListFactorySingletonHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ContactMemberListViewModelName.ContactMemberListViewModelNameHolder.provide());
    }

    /**
     * Holder idiom: INSTANCE is built when create first touches this class, and the JVM runs that
     * initialization once even under concurrent callers.
     */
    private static final class ContactMemberListFactorySingletonHolder {
        private static final NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkingContactMemberListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
