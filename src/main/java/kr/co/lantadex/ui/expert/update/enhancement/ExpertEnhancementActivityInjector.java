/*
 * Assigns a ProfileEnhancementPresenter to the presenter field of an ExpertEnhancementActivity.
 * injectMembers draws one presenter from the stored provider and writes it through the static
 * injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.enhancement;

public final class ExpertEnhancementActivityInjector implements dagger.MembersInjector<ExpertEnhancementActivity> {
    /**
     * The activity and presenter names differ, so only this type links the two.
     */
    private final javax.inject.Provider<ProfileEnhancementPresenter> presenterProvider;

    public ExpertEnhancementActivityInjector(
            javax.inject.Provider<ProfileEnhancementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertEnhancementActivity> create(
            javax.inject.Provider<ProfileEnhancementPresenter> presenterProvider) {
        return new ExpertEnhancementActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertEnhancementActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so that field must stay non-private within this package.
     */
    public static void injectPresenter(ExpertEnhancementActivity instance, ProfileEnhancementPresenter presenter) {
        instance.presenter = presenter;
    }
}
