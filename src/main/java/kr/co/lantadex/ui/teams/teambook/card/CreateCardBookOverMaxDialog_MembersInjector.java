/*
 * Sets a CreateCardBookOverMaxDialog's injected fields from Dagger providers. The five base-dialog
 * fields go through BaseDialogMembersInjector, then the adapter is set. Every injectMembers call
 * asks each provider for a value, so the provider's scope decides whether the adapter is shared.
 * There is no presenter here, because the adapter is the only field of the dialog's own that is
 * filled this way.
 */
package kr.co.lantadex.ui.teams.teambook.card;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class CreateCardBookOverMaxDialog_MembersInjector implements MembersInjector<CreateCardBookOverMaxDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseDialog> dialogProvider;

  private final Provider<BaseActivity> activityDialogProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  /**
   * The only provider for a field the dialog declares itself; guideText and recyclerView come from
   * the view binding instead.
   */
  private final Provider<CreateCardBookOverMaxAdapter> adapterProvider;

  public CreateCardBookOverMaxDialog_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityDialogProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<CreateCardBookOverMaxAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.activityDialogProvider = activityDialogProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Same effect as the constructor; the argument order must match its parameters.
   */
  public static MembersInjector<CreateCardBookOverMaxDialog> create(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityDialogProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<CreateCardBookOverMaxAdapter> adapterProvider) {
    return new CreateCardBookOverMaxDialog_MembersInjector(
        contextProvider, dialogProvider, activityDialogProvider, subscriptionProvider, rxPermissionsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CreateCardBookOverMaxDialog instance) {
    // Base fields first, then the adapter, which onViewCreated needs for setupRecyclerView and
    // addAll.
    BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
    BaseDialogMembersInjector.injectActivityDialog(instance, activityDialogProvider.get());
    BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
    BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-private field directly and stores the value without checks.
   */
  public static void injectAdapter(CreateCardBookOverMaxDialog instance,
      CreateCardBookOverMaxAdapter adapter) {
    instance.adapter = adapter;
  }
}
