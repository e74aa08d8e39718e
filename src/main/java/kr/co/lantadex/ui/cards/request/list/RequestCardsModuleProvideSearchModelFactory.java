/*
 * Adapts RequestCardsModule to a Dagger Factory. get calls the module's provideSearchModel through
 * the static helper, which rejects a null result. Nothing is cached here, so each get returns
 * whatever the module produces for that call.
 */
package kr.co.lantadex.ui.cards.request.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.entity.model.SearchModel;

public final class RequestCardsModuleProvideSearchModelFactory implements Factory<SearchModel> {
    private final RequestCardsModule module;

    public RequestCardsModuleProvideSearchModelFactory(RequestCardsModule module) {
        this.module = module;
    }

    @Override
    public SearchModel get() {
        return provideSearchModel(this.module);
    }

    public static RequestCardsModuleProvideSearchModelFactory create(RequestCardsModule module) {
        return new RequestCardsModuleProvideSearchModelFactory(module);
    }

    public static SearchModel provideSearchModel(RequestCardsModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
    }
}
