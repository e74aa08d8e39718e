/*
 * Presenter for the account settings view. It loads the linked social logins and signs the user
 * out, using the shared subscription set and calling offView and onView around each request. It
 * also decides whether to show a tooltip that prompts the user to turn on notifications. The push
 * prompt comes before the marketing prompt, and both depend on remote config and saved
 * preferences.
 */
package kr.co.lantadex.ui.settings.account;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.third.remoteconfig.NotificationInducementConfig;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.helper.user.auth.UserAuthService;
import kr.co.lantadex.data.preferences.AppPreferences;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.validation.NetworkUtils;

public class AccountSettingsPresenter extends BasePresenter {
  private final SettingsView view;
  private final UserAuthService logoutHelper;
  private final AccountHelper oauthHelper;

  public AccountSettingsPresenter(
      rx.subscriptions.CompositeSubscription subscriptions,
      SettingsView view,
      UserAuthService logoutHelper,
      AccountHelper oauthHelper
  ) {
    super(subscriptions, view);
    this.view = view;
    this.logoutHelper = logoutHelper;
    this.oauthHelper = oauthHelper;
  }

  public void getAndShowOauths() {
    // When offline no request is made and the view receives null instead of a list.
    if (!NetworkUtils.isConnected()) {
      view.showOauths(null);
      return;
    }

    // The view is turned off here and turned back on in both the success and the error callback.
    view.offView();

    subscriptions.add(oauthHelper.getOauths()
        .subscribe(
            this::onOauthsLoaded,
            this::onOauthsError
        )
    );
  }

  private void onOauthsLoaded(final List<Oauth> oauths) {
    view.onView();
    view.showOauths(oauths);
  }

  private void onOauthsError(final Throwable e) {
    e.printStackTrace();
    view.onView();
    // On error the view gets null, the same as when offline.
    view.showOauths(null);
  }

  public void signout() {
    if (!NetworkUtils.isConnected()) {
      view.showToast(R.string.alert_not_connected_internet);
      return;
    }

    view.offView();

    subscriptions.add(logoutHelper.logout()
        .subscribe(
            this::onSignoutSuccess,
            this::onSignoutError
        )
    );
  }

  private void onSignoutSuccess(String result) {
    view.onView();
    view.showToast(result);
    view.onSuccessSignout();
  }

  private void onSignoutError(final Throwable throwable) {
    // Sign-out errors go to the base presenter's fail handler.
    fail(throwable);
  }

  public void showNotificationTooltip() {
    // The tooltip is hidden first, so every early return below leaves it hidden.
    view.showNotificationTooltip(false);

    boolean isMarketingSubscription = AppPreferences.INSTANCE.getBoolean("MARKETING_SUBSCRIPTION", false);
    // Both notifications on and marketing subscribed means there is nothing to prompt.
    if(PushNotificationManager.isNotiOn() && isMarketingSubscription) {
      return;
    }

    // This flag is set by goToNotificationSettings, so after the user follows the prompt once with
    // notifications off, it is not shown again.
    if(AppPreferences.INSTANCE.getBoolean(
        "NOTIFICATION_INDUCEMENT_TOOLTIP_SHOWN_FOR_SETTINGS_REFRESH", false)
    ) {
      return;
    }

    NotificationInducementConfig notificationInducementConfig = RemoteConfigManager.
        getConfigByType(NotificationInducementConfig.class, "notificationInduceConfig");
    if(notificationInducementConfig == null) {
      return;
    }

    // Push takes priority: notifications off with a push tooltip configured shows that text, even
    // if marketing is also unsubscribed. The marketing text is used only when notifications are on
    // or no push tooltip exists.
    if(!PushNotificationManager.isNotiOn() &&
        notificationInducementConfig.getPush() != null && notificationInducementConfig.getPush().getSettingsTooltip() != null) {
      view.showNotificationTooltip(true);
      view.setNotificationTooltip(notificationInducementConfig.getPush().getSettingsTooltip());
      AnalyticsLogger.log("settingPushMarketingTooltip", "exposure", "pushAlert");
    }
    else if(!isMarketingSubscription &&
        notificationInducementConfig.getMarketing() != null && notificationInducementConfig.getMarketing().getSettingsTooltip() != null) {
      view.showNotificationTooltip(true);
      view.setNotificationTooltip(notificationInducementConfig.getMarketing().getSettingsTooltip());
      AnalyticsLogger.log("settingPushMarketingTooltip", "exposure", "marketingSubscription");
    }
  }

  public void onClickNotification() {
    goToNotificationSettings();
  }

  public void onClickNotificationTooltip() {
    // Logs the click with the same label the tooltip was shown with, judged by the current
    // notification state.
    if(!PushNotificationManager.isNotiOn()) {
      AnalyticsLogger.log("settingPushMarketingTooltip", "click", "pushAlert");
    }
    else {
      AnalyticsLogger.log("settingPushMarketingTooltip", "click", "marketingSubscription");
    }

    goToNotificationSettings();
  }

  private void goToNotificationSettings() {
    view.showNotificationTooltip(false);
    if(!PushNotificationManager.isNotiOn()) {
      // The shown-flag is written only while notifications are off.
      AppPreferences.INSTANCE.put("NOTIFICATION_INDUCEMENT_TOOLTIP_SHOWN_FOR_SETTINGS_REFRESH", true);
    }

    view.goToSettingsNotiFragment();
  }


  public interface SettingsView extends BasePresenter.BaseView2 {

    void showNotificationTooltip(boolean isShow);

    void setNotificationTooltip(String description);

    void goToSettingsNotiFragment();

    void showOauths(final List<Oauth> oauths);

    void onSuccessSignout();
  }
}
