/*
 * Injects a MainAppPromotionPopupDialog. The five fields it inherits from BaseDialog are set
 * through BaseDialogMembersInjector's static setters, and the Glide RequestManager through this
 * class's own injectGlide. The providers are held from construction, and each is asked for a value
 * on every injectMembers call, in the order shown.
 */
package kr.co.lantadex.ui.main;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class MainAppPromotionPopupDialog_MembersInjector implements MembersInjector<MainAppPromotionPopupDialog> {
  /**
   * The six providers match injectMembers' six calls one-to-one, in declaration order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseDialog> dialogProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<com.bumptech.glide.RequestManager> glideProvider;

  public MainAppPromotionPopupDialog_MembersInjector(Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<com.bumptech.glide.RequestManager> glideProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.activityProvider = activityProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<MainAppPromotionPopupDialog> create(
      Provider<Context> contextProvider,
      Provider<BaseDialog> dialogProvider,
      Provider<BaseActivity> activityProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<com.bumptech.glide.RequestManager> glideProvider) {
    return new MainAppPromotionPopupDialog_MembersInjector(contextProvider, dialogProvider, activityProvider, subscriptionProvider, rxPermissionsProvider, glideProvider);
  }

  @Override
  public void injectMembers(MainAppPromotionPopupDialog instance) {
    // Base-class fields are set first and glide last; if a provider throws, injection stops
    // partway and later fields stay unset.
    BaseDialogMembersInjector.injectContext(instance, contextProvider.get());
    BaseDialogMembersInjector.injectDialog(instance, dialogProvider.get());
    BaseDialogMembersInjector.injectActivityDialog(instance, activityProvider.get());
    BaseDialogMembersInjector.injectSubscription(instance, subscriptionProvider.get());
    BaseDialogMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Public and static, so code that already holds a RequestManager can set the field without
   * building the injector.
   */
  public static void injectGlide(MainAppPromotionPopupDialog instance, com.bumptech.glide.RequestManager glide) {
    instance.glide = glide;
  }
}
