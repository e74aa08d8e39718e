/*
 * Injects a ResourceProvider into a FullInputView's resourceManager field under Dagger's
 * MembersInjector contract.
 */
package kr.co.lantadex.ui.common.view.component.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class FullInputView_MembersInjector implements MembersInjector<FullInputView> {
    private final Provider<ResourceProvider> resourceManagerProvider;

    public FullInputView_MembersInjector(Provider<ResourceProvider> resourceManagerProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MembersInjector<FullInputView> create(Provider<ResourceProvider> resourceManagerProvider) {
        return new FullInputView_MembersInjector(resourceManagerProvider);
    }

    @Override
    public void injectMembers(FullInputView instance) {
        // Asks the provider for a value on every call, so whether instances share one
        // ResourceProvider depends on how that provider is bound.
        injectResourceManager(instance, resourceManagerProvider.get());
    }

    /**
     * Lets callers assign a ready value directly, without going through the provider.
     */
    public static void injectResourceManager(FullInputView instance, ResourceProvider resourceManager) {
        instance.resourceManager = resourceManager;
    }
}
