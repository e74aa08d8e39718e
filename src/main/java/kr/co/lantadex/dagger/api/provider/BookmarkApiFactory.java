/*
 * Supplies StarredJobPostingApi by calling JobOfferApiModule.provideBookmarkApi on every get().
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi;

public final class BookmarkApiFactory implements Factory<StarredJobPostingApi> {
    private final JobOfferApiModule module;

    public BookmarkApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public StarredJobPostingApi get() {
        return provideBookmarkApi(this.module);
    }

    public static BookmarkApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new BookmarkApiFactory(jobOfferApiModule);
    }

    /**
     * A null from the module throws NullPointerException here, so consumers never receive a null
     * StarredJobPostingApi.
     */
    public static StarredJobPostingApi provideBookmarkApi(JobOfferApiModule jobOfferApiModule) {
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideBookmarkApi());
    }
}
