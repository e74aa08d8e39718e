/*
 * Sets the glide field of a MapCardItemView to a RequestManager from the provider. injectMembers
 * asks the provider for a value on each call, and the static injectGlide assigns a RequestManager
 * the caller already holds.
 */
package kr.co.lantadex.ui.map;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapCardItemView_MembersInjector implements MembersInjector<MapCardItemView> {
    private final Provider<RequestManager> glideProvider;

    public MapCardItemView_MembersInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<MapCardItemView> create(Provider<RequestManager> glideProvider) {
        return new MapCardItemView_MembersInjector(glideProvider);
    }

    @Override
    public void injectMembers(MapCardItemView instance) {
        injectGlide(instance, glideProvider.get());
    }

    public static void injectGlide(MapCardItemView instance, RequestManager glide) {
        instance.glide = glide;
    }
}
