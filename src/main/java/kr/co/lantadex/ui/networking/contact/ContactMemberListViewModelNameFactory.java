package kr.co.lantadex.ui.networking.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns one shared instance.
 */
public final class ContactMemberListViewModelNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static ContactMemberListViewModelNameFactory create() {
        return ContactMemberListFactorySingletonHolder.INSTANCE;
    }

    public static String provide() {
        // Throws instead of handing a null name to the graph.
        return Preconditions.checkNotNullFromProvides(ContactMemberListViewModelName.ContactMemberListViewModelNameHolder.provide());
    }

    /**
     * The holder defers building the instance until create() first runs. Class initialization
     * makes that step thread-safe.
     */
    private static final class ContactMemberListFactorySingletonHolder {
        private static final ContactMemberListViewModelNameFactory INSTANCE = new ContactMemberListViewModelNameFactory();
    }
}
