/*
 * Fills two fields of an ExpertMainCareerEditActivity: a ProfileNamePresenter and a Glide
 * RequestManager. injectMembers pulls one of each from its provider and passes them to the
 * matching static inject method, which only assigns the field. The presenter is set first, then
 * the request manager.
 */
package kr.co.lantadex.ui.expert.update.main;

import com.bumptech.glide.RequestManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertMainCareerEditMembersInjector implements MembersInjector<ExpertMainCareerEditActivity> {
    private final Provider<ProfileNamePresenter> presenterProvider;
    /**
     * Supplies Glide's RequestManager, the Glide object through which image loads are started and
     * tied to a lifecycle.
     */
    private final Provider<RequestManager> requestManagerProvider;

    public ExpertMainCareerEditMembersInjector(Provider<ProfileNamePresenter> presenterProvider,
                                               Provider<RequestManager> requestManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static MembersInjector<ExpertMainCareerEditActivity> create(Provider<ProfileNamePresenter> presenterProvider,
                                                                       Provider<RequestManager> requestManagerProvider) {
        return new ExpertMainCareerEditMembersInjector(presenterProvider, requestManagerProvider);
    }

    @Override
    public void injectMembers(ExpertMainCareerEditActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        // Each provider is asked once per call. If a provider throws, injection stops at that
        // point, so a failure here leaves the presenter set and the request manager unset.
        injectRequestManager(instance, requestManagerProvider.get());
    }

    public static void injectPresenter(ExpertMainCareerEditActivity instance, ProfileNamePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRequestManager(ExpertMainCareerEditActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
