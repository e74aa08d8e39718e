/*
 * Fills the fields of a MemberProfileDialog from six Providers. Five values, the context, the
 * dialog, the activity dialog, the subscription and the RxPermissions instance, belong to the base
 * dialog and are set through BaseDialogMembersInjector. The dialog's own
 * MemberProfileDialogPresenter is set last, through injectPresenter here. Every value is fetched
 * with get() when injectMembers runs, not when the injector is built.
 */
package kr.co.lantadex.ui.community.member;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class MemberProfileDialogMembersInjector implements MembersInjector<MemberProfileDialog> {
    private final Provider<Context> contextProvider;

    private final Provider<BaseDialog> dialogProvider;

    private final Provider<BaseActivity> activityDialogProvider;

    /**
     * Supplies the CompositeSubscription from the rx.subscriptions package that the base dialog
     * keeps.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    /**
     * Supplies the RxPermissions instance that is handed to the base dialog.
     */
    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<MemberProfileDialogPresenter> presenterProvider;

    /**
     * Each provider is stored without a null check, so a null provider fails only when
     * injectMembers later calls get() on it.
     */
    public MemberProfileDialogMembersInjector(Provider<Context> contextProvider,
        Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityDialogProvider,
        Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
        Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<MemberProfileDialogPresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityDialogProvider = activityDialogProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MemberProfileDialog> create(
        Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider,
        Provider<BaseActivity> activityDialogProvider,
        Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
        Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<MemberProfileDialogPresenter> presenterProvider) {
        return new MemberProfileDialogMembersInjector(contextProvider, dialogProvider,
            activityDialogProvider, subscriptionProvider, rxPermissionsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MemberProfileDialog instance) {
        // Each get() runs here in the order shown; if one throws, the fields after it keep
        // whatever values they had before.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityDialogProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MemberProfileDialog instance,
        MemberProfileDialogPresenter presenter) {
        // This is a plain field write, so calling it again replaces the earlier presenter.
        instance.presenter = presenter;
    }
}
