/*
 * Shows one notification row and handles taps on it. bind() stores the Noti, then fills the texts,
 * the image and the action button from it. The glide field must be set by member injection before
 * bind runs, since bindImage loads through it. A tap on the root runs a chain of checks: a valid
 * action, then team terms consent. After that it logs analytics, reports any banner id to the
 * listener and opens the routed intent. When the terms dialog was shown instead, the open is
 * retried on dismiss only if consent is now stored.
 */
package kr.co.lantadex.ui.notifications;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.CategoryPayload;
import kr.co.lantadex.data.entity.log.EntryPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.third.firebase.NotificationParam;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.intent.noti.NotiIntentRouter;

/**
 * 푸시 알림 목록 Item용 View
 */
public class NotificationItemView extends BaseView {

    /**
     * Set by bind(). onClickBoxRoot and openNotification dereference it, so bind must run before a
     * tap is handled.
     */
    private Noti noti;
    /**
     * Optional. While it is null, banner ids are simply not reported on click.
     */
    private NotificationItemView.BannerIdsListener bannerIdsListener = null;
    /**
     * Picks the entry label "fromPush" or "none" for click logging when the notification has no
     * campaign. It is fixed at construction.
     */
    private Boolean fromPush;

    /**
     * Written by NotificationItemViewMembersInjector. bindImage calls it directly, so injection
     * must happen before bind.
     */
    RequestManager glide;

    @BindView(R.id.img_noti)
    ImageView imgNoti;
    @BindView(R.id.txt_service_type)
    TextView txtServiceType;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_ads_review)
    TextView txtAdsReview;
    @BindView(R.id.btn_action)
    TextView btnAction;

    public NotificationItemView(Context context, BaseFragment view,
                                rx.subscriptions.CompositeSubscription subscriptions, boolean fromPush) {
        super(context, view);
        // Inflates the row layout into this view and binds the annotated fields and the box_root
        // click handler to the inflated children.
        ButterKnife.bind(this, inflate(context, R.layout.view_notification_item, this));
        this.fromPush = fromPush;
    }

    /**
     * Encapsulates noti to this View
     *
     * @param noti 푸쉬알림정보
     */
    public void bind(Noti noti) {
        this.noti = noti;
        bindTexts();
        bindImage();
        bindButton();
    }

    public void setNotificationClickListener(NotificationItemView.BannerIdsListener listener) {
        this.bannerIdsListener = listener;
    }


    /**
     * noti 제목, 설명, 작성일 표기
     */
    private void bindTexts() {
        // A null or empty service type hides the label, so no blank line is left in the row.
        if (noti.getServiceType() == null || noti.getServiceType().isEmpty()) {
            txtServiceType.setVisibility(View.GONE);
        } else {
            txtServiceType.setVisibility(View.VISIBLE);
            txtServiceType.setText(noti.getServiceType());
        }

        txtMessage.setText(noti.getTitle());

        if (noti.getDescription() == null || noti.getDescription().isEmpty()) {
            txtDescription.setVisibility(View.GONE);
        } else {
            txtDescription.setVisibility(View.VISIBLE);
            txtDescription.setText(noti.getDescription());
        }

        // Advertisements show the review text in place of the time. Other notifications hide the
        // review and show updatedAt with the pattern yyyy-MM-dd HH:mm, or hide the time when
        // updatedAt is null.
        if (noti.isAdvertisement()) {
            txtTime.setVisibility(View.GONE);
            if (noti.getAdsReview() == null || noti.getAdsReview().isEmpty()) {
                txtAdsReview.setVisibility(View.GONE);
            } else {
                txtAdsReview.setVisibility(View.VISIBLE);
                txtAdsReview.setText(noti.getAdsReview());
            }
        } else {
            txtAdsReview.setVisibility(View.GONE);

            if (noti.getUpdatedAt() == null) {
                txtTime.setVisibility(View.GONE);
            } else {
                txtTime.setVisibility(View.VISIBLE);
                txtTime.setText(
                        DateUtils.convertFormat(noti.getUpdatedAt(), "yyyy-MM-dd HH:mm"));
            }
        }
    }

    /**
     * 이미지 로딩
     */
    private void bindImage() {
        // Clipping to the outline lets the view's own shape trim the image content as well.
        imgNoti.setClipToOutline(true);
        // Only a null URL hides the image. A URL that fails to load still shows the view, with the
        // default notification drawable supplied through error().
        if (noti.getImageUrl() == null) {
            imgNoti.setVisibility(View.GONE);
        } else {
            imgNoti.setVisibility(View.VISIBLE);
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
            // cropped bitmap, using the radius in R.dimen.corner.
            glide.load(noti.getImageUrl())
                 .error(ContextCompat.getDrawable(context, R.drawable.img_notification_default))
                 .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                         new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.corner))
                 )
                 .into(imgNoti);
        }
    }

    /**
     * Listener for clicking the item
     */
    @OnClick(R.id.box_root)
    void onClickBoxRoot() {
        // An action the router does not recognise shows the update-deeplink prompt, and the click
        // ends without logging or opening anything.
        if (!NotiIntentRouter.isValidAction(noti.getAction())) {
            kr.co.lantadex.util.ActivityStarter.showUpdateDeeplinkDialog(context, view, null);
            return;
        }

        // A team action needs stored policy consent. Without it, the terms dialog is shown and the
        // click stops here, so neither click logging nor the banner report runs on this path.
        // onTermsDialogDismissed later resumes only the open.
        if (NotiIntentRouter.isTeamAction(noti) && !SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            TeamTermsDialog dialog = new TeamTermsDialog();
            dialog.setOnDismissListener(this::onTermsDialogDismissed);
            showDialog(dialog);
            return;
        }

        if ("card_uncertificated".equals(noti.getCategory())) {
            AnalyticsLogger.log("masterCard_Improve", "alert");
        }

        // When the args carry a campaign, it is logged as the event label. Otherwise a structured
        // event carries the entry source and the action as its category.
        if (noti.getArgs() != null && !StringUtils.isEmpty(noti.getArgs().getCampaign())) {
            AnalyticsLogger.log("Notifications", "click", noti.getArgs().getCampaign());
        } else {
            String from = fromPush ? "fromPush" : "none";

            logEvent("Notifications", "click", null, Arrays.asList(
                    new EntryPayload(from),
                    new CategoryPayload(noti.getAction())));
        }

        // The banner id is only reported when args and the id are both present and a listener is
        // set.
        if (noti.getArgs() != null && noti.getArgs().getBannerId() != null) {
            List<Long> bannerIds = Arrays.asList(noti.getArgs().getBannerId());

            if (bannerIdsListener != null) {
                bannerIdsListener.sendBannerIds(bannerIds);
            }
        }

        openNotification();
    }

    /**
     * Runs on any dismissal, including a cancel. The notification opens only if consent was
     * recorded while the dialog was showing.
     */
    private void onTermsDialogDismissed(DialogInterface dialog) {
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            openNotification();
        }
    }

    /**
     * The payload order is fixed: a BaseCommunityPayload first, then the given payloads in list
     * order. The result is sent as one LoggerData.
     */
    private void logEvent(String category, String action, String labelText, List<Payload> payloads) {
        final LoggerData logData = new LoggerData(category, action, labelText);
        logData.getData().addPayload(new BaseCommunityPayload());
        for (Payload payload : payloads) {
            logData.getData().addPayload(payload);
        }

        AnalyticsLogger.log(logData);
    }

    /**
     * 작업버튼
     */
    private void bindButton() {
        // The button appears only when the Noti carries one, and shows that button's title.
        if (noti.getButton() == null) {
            btnAction.setVisibility(View.GONE);
        } else {
            btnAction.setText(noti.getButton().getTitle());
            btnAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * navigating to the notification pages(relevant action page) with sending the arguments of it
     */
    private void openNotification() {
        // The router returns null when no screen matches. The user then sees a not-found toast,
        // and no view_notification event is tracked.
        Intent intent = NotiIntentRouter.getNotiIntent(context, noti, true);
        if (intent == null) {
            view.showToast(R.string.error_not_found);
            return;
        }

        // Tracked only once an intent was found, and before the activity is started.
        AnalyticsTracker.INSTANCE.sendEvent("view_notification", new NotificationParam(noti.getCategory(), noti.getAction()));

        ActivityStarter.startActivity(context, intent);

        // For stack notifications with exactly one stack id, the size check here being the only
        // way past a non-empty list, the local stack is marked read and event 2000 is sent on the
        // EventBus. With several ids, nothing is marked.
        if ("stack".equals(noti.getAction())) {
            List<Long> stackIds = noti.getArgs().getStackIds();
            if (stackIds != null && !stackIds.isEmpty()) {
                if (stackIds.size() <= 1) {
                    Stack stack = StackService.read(stackIds.get(0));
                    if (stack == null) {
                        return;
                    }

                    stack.updateReadAt();

                    EventBus.get().send(new Event<>(2000));
                }
            }
        }
    }

    /**
     * Receives the banner ids of a tapped notification. It is set per bind through
     * setNotificationClickListener.
     */
    interface BannerIdsListener {
        void sendBannerIds(List<Long> ids);
    }
}
