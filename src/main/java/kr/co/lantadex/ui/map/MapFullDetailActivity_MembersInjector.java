/*
 * Assigns a MapHelper from the provider to the mapHelper field of MapFullDetailActivity.
 * injectMembers asks the provider for a value on every call, and the static injectMapHelper sets
 * the field directly for callers that already hold one.
 */
package kr.co.lantadex.ui.map;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.MapHelper;

public final class MapFullDetailActivity_MembersInjector implements MembersInjector<MapFullDetailActivity> {
    private final Provider<MapHelper> mapHelperProvider;

    public MapFullDetailActivity_MembersInjector(Provider<MapHelper> mapHelperProvider) {
        this.mapHelperProvider = mapHelperProvider;
    }

    public static MembersInjector<MapFullDetailActivity> create(Provider<MapHelper> mapHelperProvider) {
        return new MapFullDetailActivity_MembersInjector(mapHelperProvider);
    }

    @Override
    public void injectMembers(MapFullDetailActivity instance) {
        injectMapHelper(instance, mapHelperProvider.get());
    }

    public static void injectMapHelper(MapFullDetailActivity instance, MapHelper mapHelper) {
        instance.mapHelper = mapHelper;
    }
}
