/*
 * Fills a BaseDialog's injected fields. injectMembers takes one value from each of the five
 * providers and writes it straight into the dialog's protected fields, which are reachable because
 * both classes share a package. Each static inject method sets a single field and can be called on
 * its own. The injection must finish before BaseDialog.onCreate, which copies hostActivity into
 * compatibleHost when the dialog has no parent fragment.
 */
package kr.co.lantadex.ui.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class BaseDialogMembersInjector implements MembersInjector<BaseDialog> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the value stored as parentDialog on the target dialog.
     */
    private final Provider<BaseDialog> dialogProvider;

    private final Provider<BaseActivity> activityProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> permissionProvider;

    public BaseDialogMembersInjector(
            Provider<Context> contextProvider,
            Provider<BaseDialog> dialogProvider,
            Provider<BaseActivity> activityProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> permissionProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.permissionProvider = permissionProvider;
    }

    public static MembersInjector<BaseDialog> create(
            Provider<Context> contextProvider,
            Provider<BaseDialog> dialogProvider,
            Provider<BaseActivity> activityProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> permissionProvider) {
        return new BaseDialogMembersInjector(
        contextProvider, dialogProvider, activityProvider, subscriptionProvider, permissionProvider);
    }

    @Override
    public void injectMembers(BaseDialog instance) {
        // Each provider is asked once per injected dialog, so a provider that creates new objects
        // gives each dialog its own context, subscription set and permissions instance.
        injectContext(instance, contextProvider.get());
        injectDialog(instance, dialogProvider.get());
        injectActivityDialog(instance, activityProvider.get());
        injectSubscription(instance, subscriptionProvider.get());
        injectRxPermissions(instance, permissionProvider.get());
    }

    public static void injectContext(BaseDialog instance, Context context) {
        instance.appContext = context;
    }

    public static void injectDialog(BaseDialog instance, BaseDialog parentDialog) {
        instance.parentDialog = parentDialog;
    }

    /**
     * Stores the activity in hostActivity, which the dialog uses for the loader, back, finish and
     * keyboard calls and as its fallback dialog host.
     */
    public static void injectActivityDialog(BaseDialog instance, BaseActivity activityDialog) {
        instance.hostActivity = activityDialog;
    }

    public static void injectSubscription(BaseDialog instance, rx.subscriptions.CompositeSubscription subscription) {
        instance.subscriptions = subscription;
    }

    public static void injectRxPermissions(BaseDialog instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
