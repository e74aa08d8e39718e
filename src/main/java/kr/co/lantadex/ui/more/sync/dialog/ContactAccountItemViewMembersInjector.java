/*
 * Fills a ContactAccountItemView's Glide request manager from a Provider. This must happen before
 * the arrow is tapped, because expand loads its icons through that field.
 */
package kr.co.lantadex.ui.more.sync.dialog;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAccountItemViewMembersInjector implements MembersInjector<ContactAccountItemView> {
    private final Provider<RequestManager> glideProvider;

    public ContactAccountItemViewMembersInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<ContactAccountItemView> create(Provider<RequestManager> glideProvider) {
        return new ContactAccountItemViewMembersInjector(glideProvider);
    }

    @Override
    public void injectMembers(ContactAccountItemView instance) {
        // One value is taken from the provider for each injected view.
        injectGlide(instance, glideProvider.get());
    }

    public static void injectGlide(ContactAccountItemView instance, RequestManager glide) {
        instance.glideRequestManager = glide;
    }
}
