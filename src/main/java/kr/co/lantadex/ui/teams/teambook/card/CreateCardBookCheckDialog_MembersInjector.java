/*
 * Fills a CreateCardBookCheckDialog's injected fields from Dagger providers. injectMembers first
 * sets the five base-dialog fields through BaseDialogMembersInjector, then the presenter and the
 * adapter. It asks each provider for a value on every call, so provider scoping decides whether
 * instances are shared between dialogs. The static injectPresenter and injectAdapter write the
 * dialog's fields directly and rely on those fields being visible within the package.
 */
package kr.co.lantadex.ui.teams.teambook.card;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

/**
 * Holds one provider per injected field, in the order injectMembers applies them.
 */
public final class CreateCardBookCheckDialog_MembersInjector implements MembersInjector<CreateCardBookCheckDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseDialog> dialogProvider;

  private final Provider<BaseActivity> activityDialogProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<TeambookCardPresenter> presenterProvider;

  private final Provider<CreateCardBookCheckAdapter> adapterProvider;

  public CreateCardBookCheckDialog_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityDialogProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<TeambookCardPresenter> presenterProvider,
      Provider<CreateCardBookCheckAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.activityDialogProvider = activityDialogProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the provider order must match the
   * constructor's parameters.
   */
  public static MembersInjector<CreateCardBookCheckDialog> create(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityDialogProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<TeambookCardPresenter> presenterProvider,
      Provider<CreateCardBookCheckAdapter> adapterProvider) {
    return new CreateCardBookCheckDialog_MembersInjector(
        contextProvider, dialogProvider, activityDialogProvider, subscriptionProvider, rxPermissionsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CreateCardBookCheckDialog instance) {
    // Base-class fields are set first, in constructor-parameter order, followed by the two fields
    // this dialog declares itself.
    BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
    BaseDialogMembersInjector.injectActivityDialog(instance, activityDialogProvider.get());
    BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
    BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // Each provider is asked at injection time, so a provider that fails does so here rather than
    // when the dialog first uses the field.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Plain field assignment; whatever the provider returned, null included, is stored as is.
   */
  public static void injectPresenter(CreateCardBookCheckDialog instance,
      TeambookCardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write as injectPresenter, for the adapter that setupRecyclerView configures in
   * onViewCreated.
   */
  public static void injectAdapter(CreateCardBookCheckDialog instance,
      CreateCardBookCheckAdapter adapter) {
    instance.adapter = adapter;
  }
}
