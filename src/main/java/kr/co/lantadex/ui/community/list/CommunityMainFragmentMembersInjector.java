/*
 * Fills three fields of a CommunityMainFragment: its presenter, a ResourceProvider stored in
 * resourceManager, and a Glide RequestManager stored in glide. injectMembers reads each Provider
 * once and hands the value to a matching static setter, which assigns the field directly. Each
 * setter can also be called on its own.
 */
package kr.co.lantadex.ui.community.list;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class CommunityMainFragmentMembersInjector implements MembersInjector<CommunityMainFragment> {
    private final Provider<CommunityMainPresenter> presenterProvider;

    /**
     * The field is named resourceManagerProvider but its type is ResourceProvider; the value it
     * supplies ends up in the fragment's resourceManager field.
     */
    private final Provider<ResourceProvider> resourceManagerProvider;

    private final Provider<RequestManager> glideProvider;

    public CommunityMainFragmentMembersInjector(
        Provider<CommunityMainPresenter> presenterProvider,
        Provider<ResourceProvider> resourceManagerProvider,
        Provider<RequestManager> glideProvider) {
        this.presenterProvider = presenterProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<CommunityMainFragment> create(
        Provider<CommunityMainPresenter> presenterProvider,
        Provider<ResourceProvider> resourceManagerProvider,
        Provider<RequestManager> glideProvider) {
        return new CommunityMainFragmentMembersInjector(presenterProvider, resourceManagerProvider, glideProvider);
    }

    @Override
    public void injectMembers(CommunityMainFragment instance) {
        // The fields are set in the order presenter, resource provider, Glide, so if a get()
        // throws, the fields after it are left unset.
        injectPresenter(instance, presenterProvider.get());
        injectResourceManager(instance, resourceManagerProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    public static void injectPresenter(CommunityMainFragment instance,
        CommunityMainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourceManager(CommunityMainFragment instance,
        ResourceProvider resourceManager) {
        instance.resourceManager = resourceManager;
    }

    /**
     * Stores the RequestManager as it is, with no null check.
     */
    public static void injectGlide(CommunityMainFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
