/*
 * Presenter for a stack's detail screen. It loads a profile, deletes a card, blocks a live entry,
 * decides whether to show a push or marketing consent dialog, and drives an ad banner for the
 * CARD_DETAIL space. Every asynchronous call is an Rx subscription added to the inherited
 * `subscriptions`, and each result is passed back to StackView. onViewCreated sets up the banner
 * and message. The shouldRefreshAdBanner flag ties onAdAvPlayerActivityResult to the next
 * onResume, and dialog timing is kept in SessionPreferences2 so it survives across calls.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import java.util.Arrays;
import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.NotificationInducementPayload;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.third.remoteconfig.NotificationInducementConfig;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.helper.profile.ProfileHelper;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType;
import kr.co.lantadex.domain.entity.ad.AdBannerSpace;
import kr.co.lantadex.domain.entity.ad.AdVideoEventType;
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter;
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter;
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter;
import kr.co.lantadex.domain.usecase.ad.AdBannerSource;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger;
import kr.co.lantadex.ui.base.presenter.SimplePresenter;
import kr.co.lantadex.ui.settings.noti.NotificationInducementType;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.validation.NetworkUtils;

/**
 * The screen reads state only through StackView callbacks. The only mutable field is
 * shouldRefreshAdBanner; the rest is injected and final.
 */
public class StackPresenter extends SimplePresenter {

  /**
   * Callbacks the presenter uses to change the screen; offView, onView, showToast and onFinish
   * come from SimpleView.
   */
  public interface StackView extends SimpleView {

    void saveProfile(Profile profile, long profileId);

    void findOrLoadProfile(boolean isForce);

    void showNotificationInducementDialog(final NotificationInducementType type, final String title, final String message, final String changeLabel);

    void goToSystemNotificationSettingsActivity();

    void showNotificationChangeConfirmDialog(final String title, final String message);

    void initAdBannerView();

    void setAdBanner(AdBanner adBanner, String space);

    void removeAdBanner();

    void goToAdAVPlayerActivity(long liveId, String url, String name, Long videoAdId, String aspectRatio, String space);

    void setOnClickCopyToSharebook();

    void setMessageVisibility(boolean isVisible);

    void setMessage(String message);

    void goToDeepLink(String action);

    void onResumeAdBanner();
  }

  /**
   * Compared with StackService.countHasStacks(): a count of 2 ends the dialog check early, and a
   * count of 3 lets it continue.
   */
  private final int minStackCount = 3; // 수신 동의 유도 팝업 노출을 위한 최소 스택 개수

  private final StackView view;
  private final ResourceProvider resourceProvider;
  private final CardHelper cardHelper;
  private final ProfileHelper profileHelper;
  private final LiveCandidateHelper blockHelper;
  private final AccountHelper userSettingHelper;
  private final AdBannerSource adBannerUseCase;
  private final AdBannerExposeReporter adExposureInteractor;
  private final AdBannerClickReporter adClickInteractor;
  private final AdVideoEventReporter adVideoEventInteractor;

  /**
   * It starts as true, so an onResume before any player result calls view.onResumeAdBanner().
   */
  private Boolean shouldRefreshAdBanner = true; // AdAVPlayerActivity 에서 돌아왔을 때 onResume 에서 광고배너를 다시 처리할지 여부

  /**
   * The subscriptions and view are also given to SimplePresenter, which owns the shared
   * subscription container.
   */
  public StackPresenter(rx.subscriptions.CompositeSubscription subscriptions, StackView view,
      ResourceProvider resourceProvider,
      CardHelper cardHelper, ProfileHelper profileHelper, LiveCandidateHelper blockHelper,
      final AccountHelper userSettingHelper, AdBannerSource adBannerUseCase,
      AdBannerExposeReporter adExposureInteractor, AdBannerClickReporter adClickInteractor,
      AdVideoEventReporter adVideoEventInteractor) {
    super(subscriptions, view);
    this.view = view;
    this.resourceProvider = resourceProvider;
    this.cardHelper = cardHelper;
    this.profileHelper = profileHelper;
    this.blockHelper = blockHelper;
    this.userSettingHelper = userSettingHelper;
    this.adBannerUseCase = adBannerUseCase;
    this.adExposureInteractor = adExposureInteractor;
    this.adClickInteractor = adClickInteractor;
    this.adVideoEventInteractor = adVideoEventInteractor;
  }

  /**
   * Every outcome ends in findOrLoadProfile(false). Only a non-null profile is saved first; a null
   * result or an error skips saving.
   */
  public void loadProfile(long profileId) {
    subscriptions.add(profileHelper.get(profileId).subscribe(
        profile -> applyProfile(profileId, profile),
        e -> handleProfileError(e)
    ));
  }

  private void applyProfile(long profileId, Profile profile) {
    if (profile != null) {
      view.saveProfile(profile, profileId);
      view.findOrLoadProfile(false);
    } else {
      view.findOrLoadProfile(false);
    }
  }

  /**
   * The error is only printed, and the view is still told to load the profile, so this path
   * behaves like a null profile.
   */
  private void handleProfileError(Throwable t) {
    t.printStackTrace();
    view.findOrLoadProfile(false);
  }

  /**
   * The offline check comes before offView, so the view is never switched off when no request is
   * made. The single id is wrapped in a list for CardHelper.deleteCard.
   */
  public void deleteCard(long id) {
    if (!NetworkUtils.isOnline()) {
      view.showToast(R.string.alert_offline_mode);
      return;
    }

    view.offView();
    subscriptions.add(cardHelper.deleteCard(Arrays.asList(id)).subscribe(
        result -> onCardDeleted(result),
        error -> handleDeleteError(error)
    ));
  }

  /**
   * The Boolean result is not read: any emission switches the view back on, shows a toast and
   * closes the screen.
   */
  private void onCardDeleted(Boolean aBoolean) {
    view.onView();
    view.showToast(R.string.card_delete_complete);
    view.onFinish();
  }

  /**
   * On failure the view is not switched back on here; recovery is left to the inherited fail.
   */
  private void handleDeleteError(Throwable e) {
    fail(e);
  }

  /**
   * The view is switched off until the block emits; the emitted text is not used on success.
   */
  public void blockLive(long id) {
    view.offView();
    subscriptions.add(blockHelper
        .block(id)
        .subscribe(
            this::onLiveBlocked,
            this::handleBlockError
        ));
  }

  private void onLiveBlocked(String text) {
    view.onView();
    view.showToast(R.string.profile_live_deleted);
  }

  private void handleBlockError(Throwable e) {
    fail(e);
  }

  /**
   * 사용자 푸시/마케팅 수신 동의 유도 팝업 노출 여부 판단  조건 : 푸쉬 미동의 or 마케팅 미동의 + 이전에 본적이 없거나, 마지막으로 본지 7일 이상 지났으며, remote환경변수에 수신동의 팝업 내용값이 존재  우선순위 : 푸시 > 마케팅 순서로 노출
   */
  public void showNotificationInducementDialog(Stack stack) {
    // An unset key reads as false, so a user with no stored choice counts as not agreed to
    // marketing.
    boolean isMarketingAgree = SessionPreferences2.INSTANCE.getBoolean("MARKETING_SUBSCRIPTION", false);
    // 푸시/마케팅 equals on?
    if (PushNotificationManager.isNotiOn() && isMarketingAgree) {
      return;
    }
    // Stacks that are not live never get the dialog, whatever the consent state.
    if (!stack.isLive()) {
      return;
    }
    if (StackService.countHasStacks() < minStackCount) {
      return;
    }
    // A value of 0 means the dialog was never shown, and it skips the seven-day check below.
    long lastShowAt = SessionPreferences2.INSTANCE.getLong("NOTIFICATION_INDUCEMENT_DIALOG_SHOWN_AT_IN_MILLIS_FOR_STACK", 0L);
    Date lastShowDate = new Date(lastShowAt);
    // Example: shown 3 days ago gives 3 < 7, so the method returns; at 7 days or more the check
    // passes.
    if (lastShowAt != 0L && DateUtils.diffDayFromCurrent(lastShowDate) < 7) {
      return;
    }
    // remote config
    NotificationInducementConfig remoteConfig = RemoteConfigManager.getConfigByType(NotificationInducementConfig.class, "notificationInduceConfig");
    // Without the remote config entry there is no text for the dialog, so nothing is shown.
    if (remoteConfig == null) {
      return;
    }
    // dialog show
    if (!PushNotificationManager.isNotiOn() && remoteConfig.getPush() != null && remoteConfig.getPush().getStackPopup() != null) {
      NotificationInducementType inducementType = NotificationInducementType.PUSH;
      String title = remoteConfig.getPush().getStackPopup().getTitle();
      String body = remoteConfig.getPush().getStackPopup().getMessage();
      String confirmButtonLabel = remoteConfig.getPush().getStackPopup().getConfirmButton();
      view.showNotificationInducementDialog(inducementType, title, body, confirmButtonLabel);
      // The timestamp is saved only when a dialog is actually shown. If neither branch matches,
      // the checks above run again on the next call.
      SessionPreferences2.INSTANCE.put("NOTIFICATION_INDUCEMENT_DIALOG_SHOWN_AT_IN_MILLIS_FOR_STACK", new Date().getTime());
      AnalyticsLogger.log("stackPushMarketingPopup", "exposure", "pushAlert");
    } else if (!isMarketingAgree && remoteConfig.getMarketing() != null && remoteConfig.getMarketing().getStackPopup() != null) {
      NotificationInducementType inducementType = NotificationInducementType.MARKETING;
      String title = remoteConfig.getMarketing().getStackPopup().getTitle();
      String body = remoteConfig.getMarketing().getStackPopup().getMessage();
      String confirmButtonLabel = remoteConfig.getMarketing().getStackPopup().getConfirmButton();
      view.showNotificationInducementDialog(inducementType, title, body, confirmButtonLabel);
      SessionPreferences2.INSTANCE.put("NOTIFICATION_INDUCEMENT_DIALOG_SHOWN_AT_IN_MILLIS_FOR_STACK", new Date().getTime());
      AnalyticsLogger.log("stackPushMarketingPopup", "exposure", "marketingSubscription");
    }
  }

  /**
   * The system result is stored under "PUSH" and logged with a payload carrying isAgree, so a
   * refusal is also logged under the "allow" action.
   */
  public void onSystemNotificationActivityResult(boolean isAgree) {
    SessionPreferences2.INSTANCE.put("PUSH", isAgree);
    AnalyticsTracker.setUserProperty("system_push", String.valueOf(isAgree));
    LoggerData loggerData = new LoggerData("stackPushMarketingPopup", "allow", "pushAlertOn");
    loggerData.getData().addPayload(new NotificationInducementPayload(isAgree));
    AnalyticsLogger.log(loggerData);
  }

  /**
   * For PUSH, an unchecked box opens the system settings, while a checked box only updates local
   * state. Any other type subscribes to marketing on the server.
   */
  public void onClickConfirmFromNotificationInducementDialog(NotificationInducementType type, boolean isChecked) {
    if (type == NotificationInducementType.PUSH) {
      if (!isChecked) {
        // show system notification settings
        view.goToSystemNotificationSettingsActivity();
      } else {
        // The default is true, so an unset key counts as already on and nothing is saved or
        // logged.
        if (!SessionPreferences2.INSTANCE.getBoolean("PUSH", true)) {
          view.showToast(R.string.notification_inducement_push_receive_agreement);
          SessionPreferences2.INSTANCE.put("PUSH", true);
          AnalyticsTracker.setUserProperty("system_push", String.valueOf(true));
          LoggerData loggerData = new LoggerData("stackPushMarketingPopup", "allow", "pushAlertOn");
          loggerData.getData().addPayload(new NotificationInducementPayload(true));
          AnalyticsLogger.log(loggerData);
        }
      }
    } else {
      // The custom event is logged before the offline check, so it is recorded even when the
      // request is never sent.
      AnalyticsTracker.logCustom("accept_mkt_subscription");
      if (!NetworkUtils.isOnline()) {
        view.showToast(R.string.alert_offline_mode);
        return;
      }
      subscriptions.add(userSettingHelper
          .putSetting("marketing_subscription", String.valueOf(true))
          .subscribe(this::onMarketingSubscribed, this::fail));
    }
  }

  /**
   * The returned Setting is not read. Today's date, in the day-year format, fills the guide string
   * through String.format.
   */
  private void onMarketingSubscribed(Setting setting) {
    // show change notification dialog
    String dateString = DateUtils.convertFormat(new Date(), R.string.format_print_day_year);
    view.showNotificationChangeConfirmDialog(
        resourceProvider.getString(R.string.marketing_agree_result_title),
        String.format(resourceProvider.getString(R.string.marketing_agree_result_guide), dateString));
    AnalyticsLogger.log("stackPushMarketingPopup", "allow", "marketingSubscriptionOn");
  }

  /**
   * Only logs which dialog was dismissed; no preference or timestamp changes here.
   */
  public void onClickLaterFromNotificationInducementDialog(NotificationInducementType type) {
    if (type == NotificationInducementType.PUSH) {
      AnalyticsLogger.log("stackPushMarketingPopup", "later", "pushAlert");
    } else {
      AnalyticsLogger.log("stackPushMarketingPopup", "later", "marketingSubscription");
    }
  }

  /**
   * The banner is set up only for accounts at least a day old. A null message hides the message
   * area instead of showing empty text.
   */
  public void onViewCreated(String message) {
    if (shouldShowAdBanner()) {
      view.initAdBannerView();
      loadAdBanner();
    }
    if (message != null) {
      view.setMessageVisibility(true);
      view.setMessage(message);
    } else {
      view.setMessageVisibility(false);
    }
    view.setOnClickCopyToSharebook();
  }

  /**
   * Load errors are only printed, which leaves the initialised banner view with no banner set.
   */
  private void loadAdBanner() {
    subscriptions.add(adBannerUseCase.get()
        .subscribe(adBanner -> showAdBanner(adBanner), Throwable::printStackTrace));
  }

  private void showAdBanner(AdBanner adBanner) {
    view.setAdBanner(adBanner, AdBannerSpace.CARD_DETAIL.getRawText());
  }

  /**
   * The banner shows when DateUtils.diffDayFromCurrent reports at least 1 day since
   * USER_CREATED_AT. An unset value falls back to 0 milliseconds. An account created today gives
   * 0, so no banner is shown.
   */
  private boolean shouldShowAdBanner() {
    long createAt = SessionPreferences2.INSTANCE.getLong("USER_CREATED_AT", 0L);
    return DateUtils.diffDayFromCurrent(new Date(createAt)) >= 1;
  }

  /**
   * If the cell has no information, URL or video ad id, the method returns with nothing sent and
   * no navigation. Otherwise both reports are fire-and-forget, and the player opens without
   * waiting for them.
   */
  public void onClickPlayVideo(AdBanner.Cell cell, long liveId, String name) {
    if (cell.getInformation() == null) {
      return;
    }
    if (cell.getInformation().getUrl() == null) {
      return;
    }
    if (cell.getInformation().getVideoAdId() == null) {
      return;
    }
    // 클릭 지표 전송
    subscriptions.add(adClickInteractor
        .send(liveId, AdBannerSpace.CARD_DETAIL.getRawText())
        .subscribe(result -> ignoreDeleteResult(result), Throwable::printStackTrace)
    );
    // 비디오 재생 지표 전송
    subscriptions.add(adVideoEventInteractor
        .invoke(cell.getInformation().getVideoAdId(), AdVideoEventType.CLICK, AdBannerSpace.CARD_DETAIL.getRawText(), null)
        .subscribe(result -> ignorePushResult(result), Throwable::printStackTrace)
    );
    // 광고 비디오 재생 페이지로 이동
    view.goToAdAVPlayerActivity(liveId, cell.getInformation().getUrl(), name,
        cell.getInformation().getVideoAdId(), cell.getInformation().getAspectRatio(),
        AdBannerSpace.CARD_DETAIL.getRawText());
  }

  /**
   * The cell's action string is passed to the view unchanged as a deep link.
   */
  public void onClickAdBannerCell(String action) {
    view.goToDeepLink(action);
  }

  /**
   * The tooltip click log runs only after the click report emits. Navigation and banner removal
   * happen right away and do not wait for either.
   */
  public void onClickAdBanner(AdBanner adBanner) {
    subscriptions.add(adClickInteractor.send(adBanner.getId(), AdBannerSpace.CARD_DETAIL.getRawText())
        .doOnNext(ignored -> logAdTooltipClick(adBanner, ignored))
        .subscribe(result -> ignoreMarketingResult(result), Throwable::printStackTrace)
    );
    view.goToDeepLink(adBanner.getAction());
    view.removeAdBanner();
  }

  /**
   * Only TOOLTIP banners are logged; the Boolean from the report is not read.
   */
  private static void logAdTooltipClick(AdBanner adBanner, Boolean ignored) {
    if (adBanner.getEffect() == AdBannerEffectType.TOOLTIP) {
      new TooltipLogger().log("click", adBanner, AdBannerSpace.CARD_DETAIL.getRawText());
    }
  }

  /**
   * Like onClickAdBanner, except that nothing changes on screen: only the exposure report and the
   * tooltip exposure log run.
   */
  public void onExposureAdBanner(AdBanner adBanner) {
    subscriptions.add(adExposureInteractor.send(adBanner.getId(), AdBannerSpace.CARD_DETAIL.getRawText())
        .doOnNext(ignored -> logAdTooltipExposure(adBanner, ignored))
        .subscribe(result -> ignoreAdResult(result), Throwable::printStackTrace)
    );

  }

  private static void logAdTooltipExposure(AdBanner adBanner, Boolean ignored) {
    if (adBanner.getEffect() == AdBannerEffectType.TOOLTIP) {
      new TooltipLogger().log("exposure", adBanner, AdBannerSpace.CARD_DETAIL.getRawText());
    }
  }

  /**
   * True removes the banner now and lets the next onResume call onResumeAdBanner. False makes the
   * next onResume skip that call once.
   */
  public void onAdAvPlayerActivityResult(Boolean shouldRefreshAdBanner) {
    this.shouldRefreshAdBanner = shouldRefreshAdBanner;
    if (shouldRefreshAdBanner) {
      // 광고배너 제거
      view.removeAdBanner();
    }
  }

  /**
   * A false flag is reset to true here, so only one resume is skipped.
   */
  public void onResume() {
    if (shouldRefreshAdBanner) {
      view.onResumeAdBanner();
    } else {
      shouldRefreshAdBanner = true;
    }
  }

  /**
   * No-op consumers for reports whose results are discarded; errors go to the separate
   * printStackTrace handler.
   */
  private static void ignoreAdResult(Boolean result) {}

  private static void ignoreMarketingResult(Boolean result) {}

  private static void ignorePushResult(Boolean result) {}

  private static void ignoreDeleteResult(Boolean result) {}

}
