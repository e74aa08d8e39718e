/*
 * Supplies ProductGuideMailService from the retrofit guidemail package by calling
 * TeamSharebookModule.provideTeamProductApi on every get().
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.ProductGuideMailService;

public final class TeamProductApiFactory implements Factory<ProductGuideMailService> {
    private final TeamSharebookModule module;

    public TeamProductApiFactory(TeamSharebookModule teamSharebookModule) {
        this.module = teamSharebookModule;
    }

    @Override
    public ProductGuideMailService get() {
        return provideTeamProductApi(this.module);
    }

    public static TeamProductApiFactory create(TeamSharebookModule teamSharebookModule) {
        return new TeamProductApiFactory(teamSharebookModule);
    }

    /**
     * The type supplied is ProductGuideMailService, so consumers ask for that type; a null from
     * the module throws NullPointerException.
     */
    public static ProductGuideMailService provideTeamProductApi(TeamSharebookModule teamSharebookModule) {
        return Preconditions.checkNotNullFromProvides(teamSharebookModule.provideTeamProductApi());
    }
}
