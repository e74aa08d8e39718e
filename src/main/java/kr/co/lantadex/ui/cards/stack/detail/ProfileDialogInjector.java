/*
 * Injects a ProfileDialog in two layers. The five values shared with other dialogs go through
 * BaseDialogMembersInjector, then the dialog's own glideManager is set. Every value is read from a
 * Provider at call time, so the component must bind a Context, BaseDialog, BaseActivity,
 * CompositeSubscription, RxPermissions and RequestManager.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

import javax.inject.Provider;

public final class ProfileDialogInjector implements MembersInjector<ProfileDialog> {
    private final Provider<Context> contextProvider;
    private final Provider<BaseDialog> dialogProvider;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    private final Provider<RequestManager> glideProvider;

    public ProfileDialogInjector(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<RequestManager> glideProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.glideProvider = glideProvider;
    }

    /**
     * Static factory that hands back the MembersInjector interface, so callers hold the interface
     * rather than this class.
     */
    public static MembersInjector<ProfileDialog> create(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<RequestManager> glideProvider) {
        return new ProfileDialogInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, glideProvider);
    }

    @Override
    public void injectMembers(ProfileDialog instance) {
        // The shared base injector writes these five fields instead of this class doing it, so
        // this dialog follows any change to how the base dialog is injected.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    /**
     * Writes glideManager directly, so that field must stay visible from this package.
     */
    public static void injectGlide(ProfileDialog instance, RequestManager glide) {
        instance.glideManager = glide;
    }
}
