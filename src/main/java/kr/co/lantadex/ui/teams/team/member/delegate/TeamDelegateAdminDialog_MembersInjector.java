/*
 * Dagger injector for TeamDelegateAdminDialog. It fills five fields that belong to BaseDialog
 * through BaseDialogMembersInjector's static helpers, then sets this class's own ContractHelper
 * field. Each injectMembers call calls get() once on each of the six providers and passes the
 * result straight to the matching helper. Whether those values are shared or new each time depends
 * on how the providers are bound, not on this class. The static create method is just another way
 * to call the constructor.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class TeamDelegateAdminDialog_MembersInjector implements MembersInjector<TeamDelegateAdminDialog> {
  /**
   * Each provider serves exactly one injected field; the constructor takes them in the same order
   * as injectMembers uses them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseDialog> dialogProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> permissionProvider;

  private final Provider<ContractHelper> teamContractHelperProvider;

  public TeamDelegateAdminDialog_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> permissionProvider,
      Provider<ContractHelper> teamContractHelperProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.activityProvider = activityProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.permissionProvider = permissionProvider;
    this.teamContractHelperProvider = teamContractHelperProvider;
  }

  public static MembersInjector<TeamDelegateAdminDialog> create(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> permissionProvider,
      Provider<ContractHelper> teamContractHelperProvider) {
    return new TeamDelegateAdminDialog_MembersInjector(
        contextProvider,
        dialogProvider,
        activityProvider,
        subscriptionProvider,
        permissionProvider,
        teamContractHelperProvider);
  }

  @Override
  public void injectMembers(TeamDelegateAdminDialog instance) {
    // The base dialog's fields are set before the subclass's field, so all inherited members are
    // in place by the time the ContractHelper is assigned.
    BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
    // The BaseActivity value goes to the helper named injectActivityDialog.
    BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
    BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
    BaseDialogMembersInjector.injectRxPermissions(instance, permissionProvider.get());
    injectTeamContractHelper(instance, teamContractHelperProvider.get());
  }

  public static void injectTeamContractHelper(
      TeamDelegateAdminDialog instance, ContractHelper teamContractHelper) {
    // The field is package-private, so this assignment compiles only from the dialog's own
    // package.
    instance.teamContractHelper = teamContractHelper;
  }
}
