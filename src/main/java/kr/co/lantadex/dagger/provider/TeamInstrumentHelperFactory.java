/*
 * Supplies the GuideMailSender binding: get fetches an InstrumentGuideMailService from its
 * provider and passes it to SharebookTeamHelperModule.provideTeamInstrumentHelper. The result is
 * typed as GuideMailSender, so injection sites ask for that type.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.GuideMailSender;
import kr.co.lantadex.data.retrofit.guidemail.InstrumentGuideMailService;

public final class TeamInstrumentHelperFactory implements Factory<GuideMailSender> {
    private final SharebookTeamHelperModule module;

    private final Provider<InstrumentGuideMailService> provider;

    public TeamInstrumentHelperFactory(SharebookTeamHelperModule module,
                                       Provider<InstrumentGuideMailService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call asks the provider anew and invokes the module again.
     */
    @Override
    public GuideMailSender get() {
        return provideTeamInstrumentHelper(module, provider.get());
    }

    public static TeamInstrumentHelperFactory create(SharebookTeamHelperModule module,
                                                     Provider<InstrumentGuideMailService> provider) {
        return new TeamInstrumentHelperFactory(module, provider);
    }

    /**
     * A null return from the module becomes a NullPointerException.
     */
    public static GuideMailSender provideTeamInstrumentHelper(
            SharebookTeamHelperModule instance, InstrumentGuideMailService provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamInstrumentHelper(provider));
    }
}
