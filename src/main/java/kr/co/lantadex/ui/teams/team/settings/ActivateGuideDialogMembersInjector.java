/*
 * Fills the injectable fields of a TeamActivateGuideDialog from six providers. The providers are
 * stored once, by the constructor or by create. Each call to injectMembers then takes one value
 * from every provider. Five of those values go to the static setters of BaseDialogMembersInjector,
 * and the contract helper is written directly through injectTeamContractHelper.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class ActivateGuideDialogMembersInjector implements MembersInjector<TeamActivateGuideDialog> {
    private final Provider<ContractHelper> contractHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<BaseDialog> dialogProvider;
    private final Provider<BaseActivity> activityProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

    /**
     * The parameter order (context, dialog, activity, subscription, RxPermissions, contract
     * helper) differs from the field declaration order, and create uses the same order. All six
     * types are distinct, so a swapped argument fails to compile rather than being miswired.
     */
    public ActivateGuideDialogMembersInjector(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider
            , Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider
            , Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<ContractHelper> contractHelperProvider) {
        super();
        this.contextProvider  = contextProvider;
        this.dialogProvider = dialogProvider;
        this.activityProvider = activityProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.contractHelperProvider = contractHelperProvider;
    }

    public static MembersInjector<TeamActivateGuideDialog> create(Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider
            , Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider
            , Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<ContractHelper> contractHelperProvider) {
        return new ActivateGuideDialogMembersInjector(contextProvider, dialogProvider, activityProvider,
                subscriptionProvider, rxPermissionsProvider, contractHelperProvider);
    }

    @Override
    public void injectMembers(TeamActivateGuideDialog instance) {
        // The base-dialog members are set first and the dialog's own contract helper last, so the
        // whole base part is already filled when teamService is assigned.
        BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
        BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
        BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
        BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
        BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        injectTeamContractHelper(instance, contractHelperProvider.get());
    }

    /**
     * This is static so a caller can set the helper without building an injector. The helper is
     * stored in the dialog's teamService field.
     */
    public static void injectTeamContractHelper(TeamActivateGuideDialog instance, ContractHelper contractHelper) {
        instance.teamService = contractHelper;
    }
}
