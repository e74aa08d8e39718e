/*
 * Assigns an ExpertJobCategoryPresenter to the presenter field of an
 * ExpertExtraJobCategoryFragment. The stored provider is asked once per injectMembers call, and
 * the value is passed to the static injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.extra;

public final class ExpertExtraJobCategoryFragmentInjector implements dagger.MembersInjector<ExpertExtraJobCategoryFragment> {
    /**
     * The provider is kept and not resolved here, so no presenter exists until injection.
     */
    private final javax.inject.Provider<ExpertJobCategoryPresenter> presenterProvider;

    public ExpertExtraJobCategoryFragmentInjector(
            javax.inject.Provider<ExpertJobCategoryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertExtraJobCategoryFragment> create(
            javax.inject.Provider<ExpertJobCategoryPresenter> presenterProvider) {
        return new ExpertExtraJobCategoryFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertExtraJobCategoryFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertExtraJobCategoryFragment instance,
            ExpertJobCategoryPresenter presenter) {
        // A null presenter is stored as given, and a null fragment fails on this write.
        instance.presenter = presenter;
    }
}
