/*
 * Gives an AcademicHistoryEditActivity its AcademicHistoryEditPresenter through Dagger's
 * MembersInjector contract. injectMembers takes one presenter from the stored provider and hands
 * it to the static injectPresenter, which does the assignment.
 */
package kr.co.lantadex.ui.expert.update.academy;

public final class AcademicHistoryEditActivityInjector implements dagger.MembersInjector<AcademicHistoryEditActivity> {
    /**
     * Held rather than resolved up front, so each injection asks the provider again.
     */
    private final javax.inject.Provider<AcademicHistoryEditPresenter> presenterProvider;

    public AcademicHistoryEditActivityInjector(javax.inject.Provider<AcademicHistoryEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<AcademicHistoryEditActivity> create(javax.inject.Provider<AcademicHistoryEditPresenter> presenterProvider) {
        return new AcademicHistoryEditActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final AcademicHistoryEditActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * A null presenter is stored as given, and a null instance fails on the write.
     */
    public static void injectPresenter(AcademicHistoryEditActivity instance, AcademicHistoryEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
