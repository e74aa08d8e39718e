/*
 * Supplies a CardMapHelper by fetching a MapService from its provider and handing it to
 * SharebookTeamHelperModule.provideTeamMapHelper on each call to get.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.CardMapHelper;
import kr.co.lantadex.data.retrofit.guidemail.MapService;

public final class TeamMapHelperFactory implements Factory<CardMapHelper> {
    private final SharebookTeamHelperModule module;

    private final Provider<MapService> provider;

    public TeamMapHelperFactory(SharebookTeamHelperModule module,
                                Provider<MapService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call goes back to the provider and the module; no instance is kept here.
     */
    @Override
    public CardMapHelper get() {
        return provideTeamMapHelper(module, provider.get());
    }

    public static TeamMapHelperFactory create(SharebookTeamHelperModule module,
                                              Provider<MapService> provider) {
        return new TeamMapHelperFactory(module, provider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static CardMapHelper provideTeamMapHelper(SharebookTeamHelperModule instance,
                                                     MapService provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamMapHelper(provider));
    }
}
