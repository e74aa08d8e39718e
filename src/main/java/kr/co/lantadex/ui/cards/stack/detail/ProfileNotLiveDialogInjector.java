/*
 * Injects a ProfileNotLiveDialog with the five base-dialog values through
 * BaseDialogMembersInjector, then two fields of its own: a LiveCandidateHelper and a Glide
 * RequestManager. All seven come from Providers read during injectMembers, so the component must
 * bind each type. The static methods let one field be set without running the rest.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

import javax.inject.Provider;

public final class ProfileNotLiveDialogInjector implements MembersInjector<ProfileNotLiveDialog> {
    private final Provider<Context> contextProvider;
    private final Provider<BaseDialog> dialogProvider;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    private final Provider<LiveCandidateHelper> liveHelperProvider;
    private final Provider<RequestManager> glideProvider;

    public ProfileNotLiveDialogInjector(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<LiveCandidateHelper> liveHelperProvider, Provider<RequestManager> glideProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.liveHelperProvider = liveHelperProvider;
        this.glideProvider = glideProvider;
    }

    /**
     * Static factory that returns the interface type and keeps the same parameter order as the
     * constructor.
     */
    public static MembersInjector<ProfileNotLiveDialog> create(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<LiveCandidateHelper> liveHelperProvider, Provider<RequestManager> glideProvider) {
        return new ProfileNotLiveDialogInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, liveHelperProvider, glideProvider);
    }

    @Override
    public void injectMembers(ProfileNotLiveDialog instance) {
        // Base-dialog fields are set first through the shared injector, then the two fields that
        // belong to this dialog.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        // The LiveCandidateHelper is stored in the field named connector, and Glide in
        // glideManager. Both fields must be visible within this package.
        injectLiveHelper(instance, liveHelperProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    /**
     * Sets connector by itself, without running the other six injections.
     */
    public static void injectLiveHelper(ProfileNotLiveDialog instance, LiveCandidateHelper liveHelper) {
        instance.connector = liveHelper;
    }

    public static void injectGlide(ProfileNotLiveDialog instance, RequestManager glide) {
        instance.glideManager = glide;
    }
}
