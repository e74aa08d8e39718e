/*
 * Populates a GatheringInvitationDialog with six dependencies. Five are members it shares with
 * BaseDialog and are set through BaseDialogMembersInjector's static methods; the sixth is its own
 * dialogPresenter. The constructor and create only keep the six providers. injectMembers reads
 * each provider once per call, in a fixed order that sets every base-dialog member before the
 * presenter.
 */
package kr.co.lantadex.ui.gathering.invitation;

import kr.co.lantadex.ui.base.BaseDialogMembersInjector;

public final class GatheringInvitationDialogMembersInjector implements dagger.MembersInjector<GatheringInvitationDialog> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs, and
   * each injection calls get() again.
   */
  private final javax.inject.Provider<android.content.Context> contextProvider;
  private final javax.inject.Provider<kr.co.lantadex.ui.base.BaseDialog> dialogProvider;
  private final javax.inject.Provider<kr.co.lantadex.ui.base.activity.BaseActivity> activityProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;
  private final javax.inject.Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;
  private final javax.inject.Provider<GatheringInvitationPresenter> dialogPresenterProvider;

  public GatheringInvitationDialogMembersInjector(
      javax.inject.Provider<android.content.Context> contextProvider, 
      javax.inject.Provider<kr.co.lantadex.ui.base.BaseDialog> dialogProvider, 
      javax.inject.Provider<kr.co.lantadex.ui.base.activity.BaseActivity> activityProvider, 
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, 
      javax.inject.Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, 
      javax.inject.Provider<GatheringInvitationPresenter> dialogPresenterProvider) {  
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.activityProvider = activityProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  public static dagger.MembersInjector<GatheringInvitationDialog> create(
      javax.inject.Provider<android.content.Context> contextProvider, 
      javax.inject.Provider<kr.co.lantadex.ui.base.BaseDialog> dialogProvider, 
      javax.inject.Provider<kr.co.lantadex.ui.base.activity.BaseActivity> activityProvider, 
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, 
      javax.inject.Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, 
      javax.inject.Provider<GatheringInvitationPresenter> dialogPresenterProvider) {  
    return new GatheringInvitationDialogMembersInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, dialogPresenterProvider);
  }

  @Override
  public void injectMembers(GatheringInvitationDialog instance) {  
    // Passing this dialog to BaseDialogMembersInjector requires GatheringInvitationDialog to fit
    // that injector's parameter type. The base members are filled in the order context, dialog,
    // activity, subscription, permissions.
    BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
    // The BaseActivity value goes to the base injector's injectActivityDialog method.
    BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
    BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
    BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // The presenter is set last, after all base-dialog members are in place.
    injectDialogPresenter(instance, dialogPresenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set without this injector. The value is stored
   * unchecked, so a null from the provider lands in the field.
   */
  public static void injectDialogPresenter(GatheringInvitationDialog instance, GatheringInvitationPresenter dialogPresenter) {
    instance.dialogPresenter = dialogPresenter;
  }
}
