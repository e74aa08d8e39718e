/*
 * Injects a ResourceProvider into the resourceManager field of a ProfileBoxInputView, following
 * Dagger's MembersInjector contract.
 */
package kr.co.lantadex.ui.common.view.component.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class ProfileBoxInputView_MembersInjector implements MembersInjector<ProfileBoxInputView> {
    private final Provider<ResourceProvider> resourceManagerProvider;

    public ProfileBoxInputView_MembersInjector(Provider<ResourceProvider> resourceManagerProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MembersInjector<ProfileBoxInputView> create(Provider<ResourceProvider> resourceManagerProvider) {
        return new ProfileBoxInputView_MembersInjector(resourceManagerProvider);
    }

    @Override
    public void injectMembers(ProfileBoxInputView instance) {
        // The provider is queried on each injection, so sharing of the ResourceProvider across
        // views follows the provider's own binding.
        injectResourceManager(instance, resourceManagerProvider.get());
    }

    /**
     * Assigns a given value straight to the field, so callers with an instance already in hand can
     * skip the provider.
     */
    public static void injectResourceManager(ProfileBoxInputView instance, ResourceProvider resourceManager) {
        instance.resourceManager = resourceManager;
    }
}
