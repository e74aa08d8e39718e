/*
 * Supplies a CachedJobCategoryReader for the comments screen straight from
 * CommunityCommentsModule.provideGetUserJobCategories, which takes no dependencies. get() calls
 * the static method each time, and that method rejects a null from the module.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader;

public final class CommentsUserJobCategoriesFactory implements Factory<CachedJobCategoryReader> {
    private final CommunityCommentsModule module;

    public CommentsUserJobCategoriesFactory(CommunityCommentsModule module) {
        this.module = module;
    }

    @Override
    public CachedJobCategoryReader get() {
        // No provider is involved, so each call depends only on what the module returns.
        return provideGetUserJobCategories(module);
    }

    public static CommentsUserJobCategoriesFactory create(CommunityCommentsModule module) {
        return new CommentsUserJobCategoriesFactory(module);
    }

    /**
     * A null from the module throws a NullPointerException here.
     */
    public static CachedJobCategoryReader provideGetUserJobCategories(CommunityCommentsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGetUserJobCategories());
    }
}
