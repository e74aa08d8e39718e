/*
 * Fills a LiveCandidateDialog's fields from seven Providers. injectMembers first calls
 * BaseDialogMembersInjector's static setters for the five fields that come from BaseDialog:
 * context, dialog, activity, subscription and permissions. It then calls this class's own setters
 * for glide and presenter. Each call draws one value from every provider. create only wraps the
 * providers, and nothing is fetched until injectMembers runs.
 */
package kr.co.lantadex.ui.live.candidate;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class LiveCandidateDialogMembersInjector implements MembersInjector<LiveCandidateDialog> {
    private final Provider<Context> contextProvider;

    private final Provider<BaseDialog> dialogProvider;

    private final Provider<BaseActivity> activityDialogProvider;

    /**
     * The subscription holder is RxJava 1's CompositeSubscription.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<RequestManager> glideProvider;

    private final Provider<InvitePresenter> presenterProvider;

    /**
     * The parameters follow the same order as the fields, and create passes them through in that
     * order.
     */
    public LiveCandidateDialogMembersInjector(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityDialogProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<RequestManager> glideProvider, Provider<InvitePresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityDialogProvider = activityDialogProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.glideProvider = glideProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveCandidateDialog> create(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityDialogProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<RequestManager> glideProvider, Provider<InvitePresenter> presenterProvider) {
        return new LiveCandidateDialogMembersInjector(contextProvider, dialogProvider, activityDialogProvider, subscriptionProvider, rxPermissionsProvider, glideProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LiveCandidateDialog instance) {
        // The inherited BaseDialog fields are written first, through the base class's own
        // injector.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityDialogProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        // glide and presenter are written straight into the dialog's package-visible fields, so
        // these setters must stay in this package.
        injectGlide(instance, glideProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectGlide(LiveCandidateDialog instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectPresenter(LiveCandidateDialog instance, InvitePresenter presenter) {
        instance.presenter = presenter;
    }
}
