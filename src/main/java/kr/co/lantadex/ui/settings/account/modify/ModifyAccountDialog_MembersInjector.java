/*
 * Fills a ModifyAccountDialog's injected fields from six providers. The five fields it shares with
 * every BaseDialog are set through BaseDialogMembersInjector, and the dialog's own presenter field
 * is set by injectPresenter. Each provider is queried once per injectMembers call, so whether the
 * same object comes back across calls is decided by the providers, not here.
 */
package kr.co.lantadex.ui.settings.account.modify;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

import rx.subscriptions.CompositeSubscription;

public final class ModifyAccountDialog_MembersInjector implements MembersInjector<ModifyAccountDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseDialog> dialogProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  /**
   * Supplies the password-check presenter that injectPresenter stores on the dialog.
   */
  private final Provider<ModifyAccountPresenter> presenterProvider;

  public ModifyAccountDialog_MembersInjector(Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider, Provider<BaseActivity> activityProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<ModifyAccountPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.activityProvider = activityProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyAccountDialog> create(
      Provider<Context> contextProvider, Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityProvider, Provider<CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<ModifyAccountPresenter> presenterProvider) {
    return new ModifyAccountDialog_MembersInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ModifyAccountDialog instance) {
    // The five base-class fields are set first and the subclass presenter last. All six writes
    // finish before injectMembers returns, so the dialog should not rely on any of them before
    // injection has run.
    BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
    BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
    BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
    BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be written without an injector instance. It assigns the dialog's
   * presenter field directly, which requires that field to be visible from this package.
   */
  public static void injectPresenter(ModifyAccountDialog instance,
      ModifyAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
