/*
 * Supplies the GuideMailSendListener binding: get takes a ProductGuideMailService from its
 * provider and passes it to SharebookTeamHelperModule.provideTeamProductHelper.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.GuideMailSendListener;
import kr.co.lantadex.data.retrofit.guidemail.ProductGuideMailService;

public final class TeamProductHelperFactory implements Factory<GuideMailSendListener> {
    private final SharebookTeamHelperModule module;

    private final Provider<ProductGuideMailService> provider;

    public TeamProductHelperFactory(SharebookTeamHelperModule module,
                                    Provider<ProductGuideMailService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call fetches the service again and invokes the module again, with no cached result.
     */
    @Override
    public GuideMailSendListener get() {
        return provideTeamProductHelper(module, provider.get());
    }

    public static TeamProductHelperFactory create(SharebookTeamHelperModule module,
                                                  Provider<ProductGuideMailService> provider) {
        return new TeamProductHelperFactory(module, provider);
    }

    /**
     * A null listener from the module is turned into a NullPointerException.
     */
    public static GuideMailSendListener provideTeamProductHelper(
            SharebookTeamHelperModule instance, ProductGuideMailService provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamProductHelper(provider));
    }
}
