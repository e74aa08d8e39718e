/*
 * Fills the fields of a CommunityJoinDialog from six Providers. injectMembers first sets the five
 * values the dialog shares with its base dialog through BaseDialogMembersInjector's static
 * setters, then sets the dialog's own presenter. Each value comes from one get() call made when
 * injection runs. The static create method builds the injector, and injectPresenter can set the
 * presenter on its own.
 */
package kr.co.lantadex.ui.community.dialog;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class CommunityJoinDialogMembersInjector implements
    MembersInjector<CommunityJoinDialog> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them again.
     */
    private final Provider<Context> contextProvider;

    private final Provider<BaseDialog> dialogProvider;

    private final Provider<BaseActivity> activityDialogProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    private final Provider<CommunityJoinPresenter> presenterProvider;

    /**
     * Each provider is stored without a null check, so a null provider fails only when
     * injectMembers calls get() on it.
     */
    public CommunityJoinDialogMembersInjector(Provider<Context> contextProvider,
        Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityDialogProvider,
        Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
        Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
        Provider<CommunityJoinPresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityDialogProvider = activityDialogProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommunityJoinDialog> create(
        Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider,
        Provider<BaseActivity> activityDialogProvider,
        Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
        Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
        Provider<CommunityJoinPresenter> presenterProvider) {
        return new CommunityJoinDialogMembersInjector(contextProvider, dialogProvider,
            activityDialogProvider, subscriptionProvider, rxPermissionsProvider,
            presenterProvider);
    }

    @Override
    public void injectMembers(CommunityJoinDialog instance) {
        // The five base-dialog values go through BaseDialogMembersInjector's static setters
        // instead of being assigned directly, and all of them are set before the presenter.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityDialogProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CommunityJoinDialog instance,
        CommunityJoinPresenter presenter) {
        // The field is written directly with no null check, so a null presenter is stored as it is
        // and a second call overwrites the first.
        instance.presenter = presenter;
    }
}
