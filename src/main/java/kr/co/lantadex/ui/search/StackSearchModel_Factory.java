/*
 * Produces a StackSearchModel through SearchModule.provideStackSearchModel, so every get() returns
 * a newly built model sorted by first_name and in search mode.
 */
package kr.co.lantadex.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class StackSearchModel_Factory implements Factory<StackSearchModel> {
    private final SearchModule module;

    public StackSearchModel_Factory(SearchModule module) {
        this.module = module;
    }

    @Override
    public StackSearchModel get() {
        return provideStackSearchModel(module);
    }

    public static StackSearchModel_Factory create(SearchModule module) {
        return new StackSearchModel_Factory(module);
    }

    public static StackSearchModel provideStackSearchModel(SearchModule module) {
        // A null return from the module fails here, rather than later inside the fragment.
        return Preconditions.checkNotNullFromProvides(module.provideStackSearchModel());
    }
}
