/*
 * Injects an ExpertSkillPresenter into an ExpertExtraSkillFragment. injectMembers resolves the
 * stored provider once and passes the result to the static injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.extra;

public final class ExpertExtraSkillFragmentInjector implements dagger.MembersInjector<ExpertExtraSkillFragment> {
    private final javax.inject.Provider<ExpertSkillPresenter> presenterProvider;

    public ExpertExtraSkillFragmentInjector(javax.inject.Provider<ExpertSkillPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertExtraSkillFragment> create(javax.inject.Provider<ExpertSkillPresenter> presenterProvider) {
        return new ExpertExtraSkillFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertExtraSkillFragment instance) {
        // Each call asks the provider again, so the instance depends on binding scope.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field is written directly and must remain non-private for this package.
     */
    public static void injectPresenter(ExpertExtraSkillFragment instance, ExpertSkillPresenter presenter) {
        instance.presenter = presenter;
    }
}
