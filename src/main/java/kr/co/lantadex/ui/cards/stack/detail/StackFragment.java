/*
 * Shows one stack's card detail screen. It copies its arguments into fields when the view is
 * created, loads the stack through the downloader, binds it off the main thread, then builds a
 * header image pager and a child CardDataFragment, and rebuilds them when bus events report
 * changes. As the presenter's view, it lets StackPresenter drive the ad banner, the notification
 * prompts, the message line and profile loading by calling back into it. The banner slides away
 * when the user reaches the bottom or flings upward, and a flag stops those gestures from starting
 * that animation again. Sharebook copy, live blocking and the system notification screen open
 * other activities whose results come back here.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.manager.url.CardUrlManager;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.data.repository.service.profile.ProfileService;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.common.dialog.CopyResultDialog;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity;
import kr.co.lantadex.ui.settings.noti.NotificationInducementDialog;
import kr.co.lantadex.ui.settings.noti.NotificationInducementListener;
import kr.co.lantadex.ui.settings.noti.NotificationInducementType;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityLauncher;
import kr.co.lantadex.util.intent.IntentFactory;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StackFragment extends BaseProfileFragment<Card, Stack> implements StackPresenter.StackView, NotificationInducementListener {

    private static final String TAG = StackFragment.class.getSimpleName();

    /**
     * Read from the arguments in showMenu. It is used to load the stack, as the single id sent to
     * sharebook selection, and as the id put in the live-block result.
     */
    private long stackId;

    @Inject
    StackDownloader downloader;

    @Inject
    StackPresenter presenter;

    /**
     * Passed to the downloader's loadStack. It reads as false when the argument is absent.
     */
    private boolean loadRefresh = false;
    /**
     * True until the first replica bind, so only that bind asks the presenter to load the profile;
     * later rebinds only read the stored one.
     */
    private boolean shouldLoadProfile = true;
    private CardDataFragment cardDataFragment;
    private String updatedMessage;
    /**
     * Set when the banner slide-out starts. The scroll and fling triggers check it, so they start
     * the animation only once.
     */
    private boolean adBannerHidden = false;
    /**
     * Last flag reported by the scroll view's range callback. While it is true, fling gestures are
     * ignored.
     */
    private boolean scrolling;

    private final ActivityResultLauncher<Intent> activityResultLauncher;

    {
        // Registered in an instance initializer so it happens during construction, because
        // AndroidX needs registerForActivityResult to be called before the fragment is created.
        // Results are routed to handleAdAvPlayerResult.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleAdAvPlayerResult(result);
        });
    }

    private void handleAdAvPlayerResult(ActivityResult result) {
        // Only an OK result that carries data counts, and a missing UPDATE_BANNER_KEY extra reads
        // as false. Any other result is dropped.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Boolean isUpdateBanner = result.getData().getBooleanExtra("UPDATE_BANNER_KEY", false);
            presenter.onAdAvPlayerActivityResult(isUpdateBanner);
        }
    }

    public StackFragment() {
    }

    /**
     * Stores the launch values in arguments under fixed keys. showMenu reads the same keys back,
     * so both sides must change together.
     */
    public static StackFragment newInstance(long stackId, boolean isOwner, long referenceId, boolean loadRefresh, String updatedMessage) {
        Bundle args = new Bundle();
        args.putLong("STACK_ID_INTENT_KEY", stackId);
        args.putBoolean("IS_MEMO_KEY", isOwner);
        args.putLong("MEMO_INTENT_KEY", referenceId);
        args.putBoolean("LOAD_REFRESH_KEY", loadRefresh);
        args.putString("UPDATED_MESSAGE_KEY", updatedMessage);

        StackFragment fragment = new StackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Copies the arguments into fields here, before onViewCreated reads stackId, loadRefresh
        // and updatedMessage.
        showMenu();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(updatedMessage);

        // The first observeOn moves bindStack onto an io thread, and the second brings its Boolean
        // back to the main thread. On error, initFields runs through doOnError before the error
        // handler prints the trace.
        subscription.add(downloader.loadStack(stackId, loadRefresh)
                .observeOn(Schedulers.io())
                .map(this::bindStack)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::handleLoadError)
                .subscribe(this::onContactPermissionGranted, Throwable::printStackTrace));
    }

    private void handleLoadError(Throwable throwable) {
        initFields();
    }

    /**
     * On true, the fragment subscribes to bus events, builds the detail views and logs exposure
     * using the bound stack and card. On false, initFields resets the fields.
     */
    private void onContactPermissionGranted(@NonNull Boolean isContactLoaded) {
        if (isContactLoaded) {
            requestContactPermission();
            openFeedback();
            logExposure(updatedMessage, stack.getUserId(), card.getId());
        } else {
            initFields();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        getBinding().viewAdBanner.onPause();
    }

    @Override
    protected void setupScrollListener() {
        super.setupScrollListener();

        // The range callback only records the scrolling flag that onFling checks.
        getBinding().scrollview.setOnComputeVerticalScrollRangeListener(this::onScrollRangeComputed);
        getBinding().scrollview.setOnTouchListener(new View.OnTouchListener() {

            // Created once per listener and fed every touch event. The listener returns false, so
            // the scroll view still handles each touch itself.
            private final GestureDetector gestureDetector = openEditCard();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        getBinding().scrollview.setOnScrollListener(new ObservableScrollView.OnScrollListener() {

            private boolean scrolled = false;

            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar divider changes only when the scroll crosses the top. For example,
                // scrollY moving from 0 to 12 shows it once, and returning to 0 hides it; moves
                // between positive values leave it alone.
                if (!scrolled && scrollY > 0) {
                    scrolled = true;
                    getBinding().toolbarLine.setVisibility(View.VISIBLE);
                } else if (scrolled && scrollY <= 0) {
                    scrolled = false;
                    getBinding().toolbarLine.setVisibility(View.GONE);
                }

                // Hide the ad banner once the bottom of the content is reached
                if (!getBinding().scrollview.canScrollVertically(1) && !adBannerHidden) {
                    // adBannerHidden becomes true inside this call, so later scroll events at the
                    // bottom skip it.
                    findToolbarConfiguration(getBinding().viewAdBanner);
                }
            }
        });
    }

    private void onScrollRangeComputed(boolean isScrolling, int range) {
        scrolling = isScrolling;
    }

    private GestureDetector openEditCard() {
        return new GestureDetector(context, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // While the scroll view reports scrolling, every fling is ignored.
                if (scrolling) {
                    return false;
                }

                // A negative velocityY is an upward fling. It slides the banner away only if the
                // banner is still shown.
                if (velocityY < 0.0F && !adBannerHidden) {
                    findToolbarConfiguration(getBinding().viewAdBanner);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    public void removeAdBanner() {
        // Unlike the gesture triggers, this ignores adBannerHidden and starts the slide-out each
        // time it is called.
        findToolbarConfiguration(getBinding().viewAdBanner);
    }

    @Override
    public void initAdBannerView() {
        // Every banner event is forwarded to the presenter except onResourceReady, which does
        // nothing.
        getBinding().viewAdBanner.initialize(this, new AdBannerView.AdBannerListener() {
            @Override
            public void onClickAdBannerCell(String deepLink) {
                presenter.onClickAdBannerCell(deepLink);
            }

            @Override
            public void onClickPlayVideo(AdBanner.Cell cell, long pos, String screenName) {
                presenter.onClickPlayVideo(cell, pos, screenName);
            }

            @Override
            public void onClickAdBanner(AdBanner banner) {
                presenter.onClickAdBanner(banner);
            }

            @Override
            public void onExposureAdBanner(AdBanner banner) {
                presenter.onExposureAdBanner(banner);
            }

            @Override
            public void onResourceReady(AdBanner banner) {

            }
        });
    }

    @Override
    public void goToAdAVPlayerActivity(long bannerId, String title, String message, Long duration, String description, String deeplink) {
        // Launched through the result launcher so that its outcome reaches handleAdAvPlayerResult.
        activityResultLauncher.launch(AdAVPlayerActivity.Companion.newIntent(context, bannerId, title, message, duration, description, deeplink));
    }

    @Override
    public void onResumeAdBanner() {
        getBinding().viewAdBanner.onResume(isHidden());
    }

    private void findToolbarConfiguration(View view) {
        // The flag is set before the animation starts, so triggers that fire during the 500 ms
        // slide do not start it again.
        adBannerHidden = true;

        // Cancelling first stops any running animation on the banner, so the new one starts from
        // the current translation.
        ViewCompat.animate(view).cancel();
        // The target offset is the banner height plus its bottom margin, which moves it fully
        // below its resting position: a 150 px banner with a 16 px margin moves 166 px. The cast
        // requires the banner's parent to be a RelativeLayout. Clicks are turned off when the
        // animation starts.
        ViewCompat.animate(view)
                .translationY(view.getHeight() + ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .withStartAction(() -> onSaveContactClicked(view))
                .setDuration(500)
                .start();
    }

    private static void onSaveContactClicked(View view) {
        view.setClickable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match launches in this class: 1000 comes from
        // goToSystemNotificationSettingsActivity and 30000 from openSharebookSelection. Other
        // codes are ignored.
        switch (requestCode) {
            case 1000: {
                // The setting is read again whatever the resultCode is, and the value is passed to
                // the presenter.
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                boolean isSystemNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
                presenter.onSystemNotificationActivityResult(isSystemNotificationEnabled);
                break;
            }

            case 30000: {
                if (resultCode == Activity.RESULT_OK) {
                    // The dialog appears only when the sharebook screen returns OK and sets
                    // IS_SHOWN_INTENT_KEY. The count defaults to 0.
                    if (data.getBooleanExtra("IS_SHOWN_INTENT_KEY", false)) {
                        CopyResultDialog dialog = CopyResultDialog.newInstance(data.getIntExtra("REQUEST_COUNT_INTENT_KEY", 0), CopyResultDialog.Direction.TO_SHAREBOOK);
                        view.showDialog(dialog);
                    }
                }
                break;
            }
        }
    }

    private void showMenu() {
        // Expects arguments set through newInstance, since getArguments() is dereferenced
        // directly. Missing keys read as 0, false or null.
        stackId = getArguments().getLong("STACK_ID_INTENT_KEY");
        isOwner = getArguments().getBoolean("IS_MEMO_KEY");
        referenceId = getArguments().getLong("MEMO_INTENT_KEY");
        loadRefresh = getArguments().getBoolean("LOAD_REFRESH_KEY");
        updatedMessage = getArguments().getString("UPDATED_MESSAGE_KEY");

        // Overwrites the inherited team and sharebook ids each time the view is created, whatever
        // they held before.
        teamId = -2L;
        sharebookId = -2L;
    }

    private void requestContactPermission() {
        // Each call creates a new subject, subscribes onEventReceived to it, adds that
        // subscription to the shared subscription so they end together, and then registers the
        // subject on the bus for this fragment.
        rx.subjects.Subject event = EventBus.createSubject();
        subscription.add(event.subscribe((Action1<Event>) this::onEventReceived, (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, event);
    }

    private void onEventReceived(Event event) {
        int code = event.getCode();

        // Codes 5002 and 5003 re-read the stack from StackService and rebuild the views if it
        // binds. Code 2000 does the same but finishes the screen when the bind fails. All other
        // codes are ignored.
        switch (code) {
            case 5002:
            case 5003:
                if (bindStack(StackService.read(stack.getId()))) {
                    openFeedback();
                }
                break;

            case 2000:
                Log.d(TAG, "SYNC_STACK stackId: " + stack.getId());
                if (bindStack(StackService.read(stack.getId()))) {
                    openFeedback();
                } else {
                    onFinish();
                }
                break;
        }
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();

        // After the base handling, the save-to-mybook button is hidden too.
        getBinding().btnSaveToMybook.setVisibility(View.GONE);
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();

        // This screen never offers save-to-mybook: the menu entry is hidden here, and copyToMybook
        // does nothing.
        menuPopup.getContentView().findViewById(R.id.box_save_to_mybook).setVisibility(View.GONE);
    }

    private void openFeedback() {
        // Order matters here. openMasterCardProfile creates cardDataFragment on its first call, so
        // it must run before setData and loadProfileIfReplica use that fragment.
        logMasterCardClose();
        openMasterCardProfile();
        cardDataFragment.setData(stack, card);
        loadProfileIfReplica();
        updateView();
        presenter.showNotificationInducementDialog(stack);
        CardUrlManager.get().checkCardUrl(card);
    }

    private void logMasterCardClose() {
        // Without images the header is left as it is. Otherwise it is replaced with an image pager
        // built from the stack and the current card id.
        if (!hasImage) {
            return;
        }
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(stack, card.getId(), false), false);
    }

    private void openMasterCardProfile() {
        // Later binds only reload the avatar, so there is one child fragment and one pair of
        // subscriptions.
        if (cardDataFragment != null) {
            cardDataFragment.loadAvatar();
            return;
        }

        cardDataFragment = new CardDataFragment();
        cardDataFragment.setMemoId(isOwner, referenceId);
        cardDataFragment.setLogCategory("cardDetail");
        // A highlight height scrolls the page to that position, and a main-card change scrolls
        // back to the top.
        subscription.add(cardDataFragment.onHighlight().subscribe(this::highlightCard));
        subscription.add(cardDataFragment.onMainCardChange().subscribe(this::onSaveClicked, Throwable::printStackTrace));
        replaceFragment(R.id.box_fragment, cardDataFragment, false);
    }

    private void highlightCard(Integer height) {
        // Posted so that the top of boxCardData is read after pending layout work.
        getBinding().boxCardData.post(() -> scrollToHighlight(height));
    }

    private void scrollToHighlight(Integer height) {
        // Clamped at 0. For example, top 300, height 120 and topMargin 500 give -80, so the page
        // scrolls to 0.
        int y = Math.max(getBinding().boxCardData.getTop() + height - topMargin, 0);
        getBinding().scrollview.smoothScrollTo(0, y);
    }

    private void onSaveClicked(Void ignored) {
        getBinding().scrollview.post(this::scrollToTop);
    }

    private void scrollToTop() {
        getBinding().scrollview.fullScroll(View.FOCUS_UP);
    }

    private void loadProfileIfReplica() {
        // Only the first replica bind passes true and asks the presenter to load the profile.
        // Non-replica cards clear the profile here and in the child fragment.
        if (card.isReplica()) {
            findOrLoadProfile(shouldLoadProfile);
            shouldLoadProfile = false;
            return;
        }

        profile = null;
        cardDataFragment.setProfile(null);
    }

    private void logExposure(String renewalsInfo, long targetUserId, long cardId) {
        new PayloadLogger("cardDetail").log("exposure", null, new LogPayloadBuilder()
                .addOrReturn("renewals_info", renewalsInfo)
                .addOrReturn("target_user_id", targetUserId)
                .addOrReturn("card_id", cardId)
                .build());
    }

    @Override
    protected void updateSaveContactVisibility() {
        super.updateSaveContactVisibility();

        View boxBlockLive = menuPopup.getContentView().findViewById(R.id.box_block_live);
        // The block entry shows only for live stacks. A "request_sent" relation hides both copy
        // entries and the feedback button, and replica cards hide the edit button.
        boxBlockLive.setVisibility(stack.isLive() ? View.VISIBLE : View.GONE);
        boxBlockLive.setOnClickListener(this::onFeedbackClicked);

        boolean isWaiting = "request_sent".equals(stack.getRelation());
        View boxCopyToSharebook = menuPopup.getContentView().findViewById(R.id.box_copy_to_sharebook);
        boxCopyToSharebook.setVisibility(isWaiting ? View.GONE : View.VISIBLE);

        getBinding().btnCopyToSharebook.setVisibility(isWaiting ? View.GONE : View.VISIBLE);
        boxCopyToSharebook.setOnClickListener(this::onToolbarNavClick);

        getBinding().btnEdit.setVisibility(card.isReplica() ? View.GONE : View.VISIBLE);
        getBinding().btnFeedback.setVisibility(isWaiting ? View.GONE : View.VISIBLE);
    }

    private void onFeedbackClicked(View v) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }

        // The dialog receives onCancelClick and the empty onConfirmClick as its two handlers.
        showDialog(DialogFactory.create(
                context,
                R.string.profile_live_delete_guide,
                this::onCancelClick,
                0,
                StackFragment::onConfirmClick,
                0, R.string.profile_live_delete_title));
    }

    /**
     * The name aside, this performs the block and does nothing while offline. RESULT_LIVE_BLOCKED carries
     * stackId back through the activity's result.
     */
    private void onCancelClick(DialogInterface dialog, int which) {
        if (!NetworkUtils.isOnline(context)) {
            return;
        }
        presenter.blockLive(stack.getUserId());
        activity().setResult(StackActivity.RESULT_LIVE_BLOCKED, new Intent().putExtra("STACK_ID_INTENT_KEY", stackId));
    }

    private static void onConfirmClick(DialogInterface dialog, int which) {
    }

    private void onToolbarNavClick(View v) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        openSharebookSelection();
    }

    private void openSharebookSelection() {
        // With no teams stored, only a toast appears. Otherwise the selection screen opens for
        // this single stack, and its result comes back under request code 30000.
        if (TeamService.findAll().isEmpty()) {
            showToast(R.string.empty_sharebook);
            return;
        }

        Intent intent = new Intent(context, SelectSharebookActivity.class)
                .putExtra("CHECKED_STACK_SIZE_KEY", 1)
                .putExtra("CHECKED_STACK_IDS_KEY", new long[]{stackId})
                .putExtra("LOG_LABEL_KEY", "detail");
        ActivityLauncher.startActivityForResult(compatible, intent, 30000);
    }

    private void onToolbarBackClick(View v) {
        // The button path into the same selection flow that the menu entry reaches through
        // onToolbarNavClick.
        openSharebookSelection();
    }

    @Override
    public void setOnClickCopyToSharebook() {
       getBinding().btnCopyToSharebook.setOnClickListener(this::onToolbarBackClick);
    }

    @Override
    public void deleteCard() {
        presenter.deleteCard(card.getId());
    }

    @Override
    public void saveProfile(Profile profile, long memoId) {
        // The profile's id is replaced with memoId before the profile is kept and saved.
        profile.setId(memoId);
        this.profile = profile;

        ProfileRepository.get().save(profile);
    }

    @Override
    public void findOrLoadProfile(boolean find) {
        long userId = stack.getUserId();
        // Does nothing for non-replica cards or for a stack whose user id is 0.
        if (!card.isReplica() || userId == 0) {
            return;
        }

        // The stored profile is shown at once. When find is true, the presenter is also asked to
        // load it.
        this.profile = ProfileService.read(userId);
        cardDataFragment.setProfile(profile);

        if (find) {
            presenter.loadProfile(userId);
        }
    }

    @Override
    public void showNotificationInducementDialog(NotificationInducementType type, String title, String message, String buttonText) {
        NotificationInducementDialog.Companion.newInstance(type, title, message, buttonText)
                .show(getChildFragmentManager(), NotificationInducementDialog.class.getSimpleName());
    }

    @Override
    public void showNotificationChangeConfirmDialog(String title, String message) {
        showDialog(new DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeEnabled(false)
                .build());
    }

    @Override
    public void goToSystemNotificationSettingsActivity() {
        Intent intent = IntentFactory
                .getNotificationIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        // Launches only if some activity resolves the intent. Otherwise nothing opens and no
        // result arrives under 1000.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ActivityLauncher.startActivityForResult(compatible, intent, 1000);
        }
    }

    @Override
    public void setAdBanner(AdBanner adBanner, String referenceValue) {
        // A null banner is logged as not exposed for this reference value instead of being shown.
        if (adBanner == null) {
            logAdNotExposed(referenceValue);
            return;
        }

        // The binding can be null after the view is gone. Errors from the banner view are sent to
        // CrashReporter instead of being thrown.
        if (getBinding() != null) {
            try {
                getBinding().viewAdBanner.setAdBanner(adBanner, referenceValue);
            } catch (Exception e) {
                CrashReporter.recordException(e);
            }
        }
    }

    @Override
    public void copyToMybook() {
        // no-op
    }

    @Override
    public void setMessageVisibility(boolean visible) {
        getBinding().txtMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMessage(String message) {
        getBinding().txtMessage.setText(message);
    }

    @Override
    public void goToDeepLink(String deeplink) {
        ActivityStarter.startUriActivity(context, deeplink);
    }

    @Override
    public void onClickNotificationInducementDialogConfirmButton(NotificationInducementType type) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The current system setting is read when the button is pressed and passed to the
        // presenter with the prompt type.
        boolean isSystemNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
        presenter.onClickConfirmFromNotificationInducementDialog(type, isSystemNotificationEnabled);
    }

    @Override
    public void onClickNotificationInducementDialogLaterButton(NotificationInducementType type) {
        presenter.onClickLaterFromNotificationInducementDialog(type);
    }

    private void logAdNotExposed(String referenceValue) {
        Payload payload = new LogPayloadBuilder()
                .add("frame", "line")
                .add("ad_space", referenceValue)
                .build();
        LoggerData data = new LoggerData("adsNotExposure", "exposure", null);
        data.getData().addPayload(payload);

        AnalyticsLogger.log(data);
    }
}
