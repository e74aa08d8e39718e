/*
 * Sets the presenter of an ExpertExtraCareerFragment to an ExpertCareerYearPresenter.
 * injectMembers pulls one presenter from the stored provider and writes it through the static
 * injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.extra;

public final class ExpertExtraCareerFragmentInjector implements dagger.MembersInjector<ExpertExtraCareerFragment> {
    /**
     * Typed to ExpertCareerYearPresenter, which is the binding the graph must supply for this
     * fragment.
     */
    private final javax.inject.Provider<ExpertCareerYearPresenter> presenterProvider;

    public ExpertExtraCareerFragmentInjector(javax.inject.Provider<ExpertCareerYearPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertExtraCareerFragment> create(javax.inject.Provider<ExpertCareerYearPresenter> presenterProvider) {
        return new ExpertExtraCareerFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertExtraCareerFragment instance) {
        // A new get() on every call, so injecting twice replaces the earlier presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertExtraCareerFragment instance, ExpertCareerYearPresenter presenter) {
        instance.presenter = presenter;
    }
}
