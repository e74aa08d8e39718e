/*
 * Fills every injected field of a TeamTermsDialog as a Dagger MembersInjector, holding one
 * Provider per dependency. injectMembers first sets the five BaseDialog fields (context, dialog,
 * activity, subscription set and RxPermissions) through BaseDialogMembersInjector's static
 * helpers. It then sets the dialog's own SettingsPresenter through injectPresenter. Each call asks
 * every provider for a value, and it must run before the dialog touches these fields, for example
 * settingsPresenter in onClickBtnConfirm.
 */
package kr.co.lantadex.ui.teams.team;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.settings.SettingsPresenter;

import rx.subscriptions.CompositeSubscription;

public final class TeamTermsDialogMembersInjector implements MembersInjector<TeamTermsDialog> {
    private final Provider<Context> contextProvider;

    private final Provider<BaseDialog> dialogProvider;

    private final Provider<BaseActivity> activityProvider;

    private final Provider<CompositeSubscription> subscriptionProvider;

    /**
     * Named for its use as rxPermissionsProvider. Its type RxPermissions is passed through unchanged.
     */
    private final Provider<RxPermissions> rxPermissionsProvider;

    private final Provider<SettingsPresenter> presenterProvider;

    /**
     * The six providers are stored as given, and create passes them in the same order. Because
     * each has a distinct type, swapping two of them does not compile.
     */
    public TeamTermsDialogMembersInjector(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<SettingsPresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamTermsDialog> create(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<SettingsPresenter> presenterProvider) {
        return new TeamTermsDialogMembersInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TeamTermsDialog instance) {
        // Base-class fields go through BaseDialogMembersInjector's static helpers rather than
        // direct assignment; the subclass's own field comes last, via injectPresenter.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Public and static, so any caller that already holds a SettingsPresenter can set the field
     * without this injector's providers.
     */
    public static void injectPresenter(TeamTermsDialog instance, SettingsPresenter presenter) {
        instance.settingsPresenter = presenter;
    }
}
