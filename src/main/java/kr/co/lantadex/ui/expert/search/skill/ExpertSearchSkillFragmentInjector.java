/*
 * Fills the presenter field of an ExpertSearchSkillFragment with an ExpertSearchSkillPresenter
 * taken from a Dagger Provider. The Dagger graph calls injectMembers once the fragment exists, and
 * that call passes the presenter to the static injectPresenter.
 */
package kr.co.lantadex.ui.expert.search.skill;

public final class ExpertSearchSkillFragmentInjector implements dagger.MembersInjector<ExpertSearchSkillFragment> {
    private final javax.inject.Provider<ExpertSearchSkillPresenter> presenterProvider;

    public ExpertSearchSkillFragmentInjector(javax.inject.Provider<ExpertSearchSkillPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertSearchSkillFragment> create(javax.inject.Provider<ExpertSearchSkillPresenter> presenterProvider) {
        return new ExpertSearchSkillFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertSearchSkillFragment instance) {
        // Calls get() once per injection, so whether fragments share one presenter depends on how
        // the binding is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so it must stay visible within this package.
     */
    public static void injectPresenter(ExpertSearchSkillFragment instance, ExpertSearchSkillPresenter presenter) {
        instance.presenter = presenter;
    }
}
