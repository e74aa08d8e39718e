/*
 * Supplies a CachedJobCategoryReader for the post-detail screen straight from
 * CommunityPostDetailModule.provideGetUserJobCategories, which takes no dependencies. get() calls
 * the static method each time, and that method rejects a null from the module.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader;

public final class PostUserJobCategoriesFactory implements Factory<CachedJobCategoryReader> {
    private final CommunityPostDetailModule module;

    public PostUserJobCategoriesFactory(CommunityPostDetailModule module) {
        this.module = module;
    }

    @Override
    public CachedJobCategoryReader get() {
        // No provider is involved, so the result depends only on the module's method.
        return provideGetUserJobCategories(module);
    }

    public static PostUserJobCategoriesFactory create(CommunityPostDetailModule module) {
        return new PostUserJobCategoriesFactory(module);
    }

    public static CachedJobCategoryReader provideGetUserJobCategories(CommunityPostDetailModule module) {
        // A null returned by the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideGetUserJobCategories());
    }
}
