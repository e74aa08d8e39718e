/*
 * Shows one card's details, read by id from CardQueries, inside the BaseProfileFragment layout
 * with a StackPresenter. onCreateView takes the id from the arguments. onViewCreated reads the
 * card on an IO thread: if the card and its stack exist, it registers for EventBus events and
 * binds the header image, CardDataFragment, profile and view; otherwise it calls initFields. Event
 * code 2_000 re-reads the card and binds again, or finishes if the card is gone. The bottom ad
 * banner slides out once, on scrolling past a threshold or on a scroll or fling gesture, and
 * banner clicks, video results and exposure are forwarded to the presenter.
 */
package kr.co.lantadex.ui.cards.card.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import javax.inject.Inject;

import kr.co.lantadex.R;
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
import kr.co.lantadex.data.repository.card2.CardQueries;
import kr.co.lantadex.data.repository.service.profile.ProfileService;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.cards.stack.detail.CardDataFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackPresenter;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;
import kr.co.lantadex.ui.settings.noti.NotificationInducementType;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.functions.Action1;

public class SubCardFragment  extends BaseProfileFragment<Card, Stack> implements StackPresenter.StackView {

    private CardDataFragment cardDataFragment;

    private long cardId;
    /** Set when the card is read; without a front image no header image is shown. */
    private boolean hasFrontImage;

    @Inject
    StackPresenter presenter;

    /**
     * Starts true, so only the first bind asks the presenter to load the profile. Later binds pass
     * false and only read the stored profile.
     */
    private boolean shouldLoadProfile = true;
    /**
     * Scroll offset in pixels at which the banner hides. It is set to a tenth of the screen height
     * and lowered to the real scrollable distance when the content is shorter than that.
     */
    private int scrollThreshold = 0;
    /**
     * Last blocked flag reported by the scroll view's range listener. While it is true, gestures
     * do not hide the banner.
     */
    private boolean scrollBlocked;
    /**
     * Set once the banner is animated away, so scroll callbacks do not start the animation again.
     * Nothing here sets it back to false.
     */
    private boolean adBannerHidden = false;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> cardResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleAdResult);

    private void handleAdResult(ActivityResult result) {
        // Only an OK result that carries data forwards the UPDATE_BANNER_KEY flag to the
        // presenter, defaulting to false. Any other result is ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Boolean isExposure = result.getData().getBooleanExtra("UPDATE_BANNER_KEY", false);
            presenter.onAdAvPlayerActivityResult(isExposure);
        }
    }
    public SubCardFragment() {
    }

    public static SubCardFragment newInstance(final long cardId) {
        final Bundle bundle = new Bundle();
        bundle.putLong("CARD_INTENT_KEY", cardId);

        final SubCardFragment fragment = new SubCardFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // openEditCard runs after the base view is inflated and before onViewCreated, so cardId is
        // set before the load starts there.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        openEditCard();
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(null);
        // loadCard runs on the IO thread and reports whether both the card and its stack were
        // found. On an error, initFields runs first and the subscriber then prints the error.
        subscription.add(RxThreadUtils.runOnIOThreadObservable(this::loadCard)
                .doOnError(this::onCardLoadError)
                .subscribe(this::onContactPermissionGranted, Throwable::printStackTrace));
    }

    private Boolean loadCard() {
        return loadCardFromRepository(cardId);
    }

    private void onCardLoadError(Throwable throwable) { initFields();}

    /**
     * True means the card and stack were read, so it registers for events and binds everything.
     * False means one of them is missing, so only initFields runs.
     */
    private void onContactPermissionGranted(Boolean aBoolean) {
        if (aBoolean) {
            showMenu();
            requestContactPermission();
        } else {
            initFields();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void openEditCard() {
        // Requires the arguments set by newInstance. The team and sharebook ids are fixed at -2
        // for this screen.
        cardId = getArguments().getLong("CARD_INTENT_KEY");
        teamId = -2L;
        sharebookId = -2L;
    }

    private void showMenu() {
        // A fresh subject is subscribed and registered with the EventBus under this fragment, and
        // events arrive in onEvent.
        final rx.subjects.Subject eventBus = EventBus.createSubject();

        subscription.add(eventBus.subscribe((Action1<Event>) this::onEvent,
                (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, eventBus);
    }

    private void onEvent(final Event event) {
        // Re-reads the card by its current id. If the card or its stack is gone the screen
        // finishes; otherwise every binding runs again.
        if (event.getCode() == 2_000) {
            if (loadCardFromRepository(card.getId())) {
                requestContactPermission();
            } else {
                onFinish();
            }
        }
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        getBinding().btnSaveToMybook.setVisibility(View.GONE);
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();

        menuPopup.getContentView().findViewById(R.id.box_save_to_mybook).setVisibility(View.GONE);
    }

    private boolean loadCardFromRepository(final long cardId) {
        // The card field is replaced before the null check, so a failed read leaves card null. The
        // method returns true only when the card and its stack both exist.
        card = CardQueries.read(cardId);

        if (card == null) {
            return false;
        }

        hasFrontImage = !card.getImage().getFront().getEmpty();
        stack = card.getStack();
        return stack != null;
    }

    private void requestContactPermission() {
        // Order matters: logMasterCardClose creates cardDataFragment on the first call, and the
        // setData and openMasterCardProfile calls that follow use it.
        openFeedback();
        logMasterCardClose();
        cardDataFragment.setData(stack, card);
        openMasterCardProfile();
        updateView();
        CardUrlManager.get().checkCardUrl(card);
    }

    private void openFeedback() {
        if (!hasFrontImage) {
            return;
        }

        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(stack, card.getId(), false), false);
    }

    private void logMasterCardClose() {
        // On later binds the existing fragment only reloads its avatar. The first call creates it,
        // subscribes to its onMainCardChange stream and places it in box_fragment.
        if (cardDataFragment != null) {
            cardDataFragment.loadAvatar();
            return;
        }

        cardDataFragment = new CardDataFragment();
        subscription.add(cardDataFragment.onMainCardChange()
                .subscribe(this::onSaveClicked, Throwable::printStackTrace));
        replaceFragment(R.id.box_fragment, cardDataFragment, false);
    }

    private void onSaveClicked(final Void aVoid) {
        // A main-card change reported by CardDataFragment sets RESULT_OK on the host activity and
        // closes the screen.
        activity.setResult(Activity.RESULT_OK);
        onFinish();
    }

    private void openMasterCardProfile() {
        // Replica cards look up the profile of the stack's user; other cards clear the profile
        // both here and in CardDataFragment.
        if (card.isReplica()) {
            findOrLoadProfile(shouldLoadProfile);
            shouldLoadProfile = false;
        } else {
            profile = null;
            cardDataFragment.setProfile(null);
        }
    }

    @Override
    protected void setupScrollListener() {
        super.setupScrollListener();

        // For example, a 1920 px tall screen gives a threshold of 192 px.
        scrollThreshold = DeviceInfo.getScreenHeight() / 10;

        getBinding().scrollview.setOnComputeVerticalScrollRangeListener((blocked, range) -> onScrollRangeChanged(blocked, range));

        getBinding().scrollview.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = createGestureDetector();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector only watches the touches; returning false lets the scroll view
                // handle them as usual.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });

        getBinding().scrollview.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                if (scrollY >= scrollThreshold && !adBannerHidden) {
                    findToolbarConfiguration(getBinding().viewAdBanner);
                }
            }
        });
    }

    /**
     * When range equals the view height, the threshold is left unchanged. Otherwise, if the
     * scrollable distance is at most the threshold, the threshold drops to that distance so
     * shorter content can still reach it. For example, a threshold of 192, a range of 1700 and a
     * height of 1600 give a distance of 100, so the threshold becomes 100.
     */
    private void onScrollRangeChanged(boolean scrollBlocked, int range) {
        this.scrollBlocked = scrollBlocked;

        if (range == getBinding().scrollview.getHeight()) {
            return;
        }

        if (range - getBinding().scrollview.getHeight() <= scrollThreshold) {
            scrollThreshold = range - getBinding().scrollview.getHeight();
        }
    }

    private GestureDetector createGestureDetector() {
        return new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll and fling gestures hide the banner at once unless the scroll view
                // reported itself blocked. Both return false, so the event is not consumed.
                if (scrollBlocked) {
                    return false;
                }
                if (!adBannerHidden) {
                    findToolbarConfiguration(getBinding().viewAdBanner);
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (scrollBlocked) {
                    return false;
                }
                if (!adBannerHidden) {
                    findToolbarConfiguration(getBinding().viewAdBanner);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }
        });
    }

    private void findToolbarConfiguration(View view) {
        // Marked hidden before animating, so scroll callbacks during the 500 ms animation do not
        // restart it. Any running animation is cancelled first.
        adBannerHidden = true;
        ViewCompat.animate(view).cancel();
        // Moves the banner down by its own height plus its bottom margin, pushing it past the
        // bottom edge. For example, a 150 px banner with a 20 px margin moves 170 px. The layout
        // params must be RelativeLayout.LayoutParams, or the cast fails.
        ViewCompat.animate(view)
                .translationY(view.getHeight() + ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .withStartAction(() -> onToolbarNavClick(view))
                .setDuration(500)
                .start();
    }

    private static void onToolbarNavClick(View view) {
        // Runs as the animation starts, so the sliding banner stops taking clicks.
        view.setClickable(false);
    }

    @Override
    protected void updateSaveContactVisibility() {
        super.updateSaveContactVisibility();

        // Edit is offered only for non-replica cards. The block-live menu item appears only when
        // the stack is live, and it opens a confirmation dialog.
        getBinding().btnEdit.setVisibility(card.isReplica() ? View.GONE : View.VISIBLE);

        // 라이브 삭제
        final View btnBlockLive = menuPopup.getContentView().findViewById(R.id.box_block_live);
        btnBlockLive.setVisibility(stack.isLive() ? View.VISIBLE : View.GONE);
        btnBlockLive.setOnClickListener(this::onToolbarBackClick);
    }

    private void onToolbarBackClick(View view) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        // The handler wired through onCancelClick is the one that calls presenter.blockLive.
        showDialog(DialogFactory.create(
                context,
                R.string.profile_live_delete_guide,
                (dialog, which) -> onCancelClick(dialog, which),
                0,
                (dialog, which) -> onConfirmClick(dialog, which),
                0,
                R.string.profile_live_delete_title
        ));
    }

    private static void onConfirmClick(DialogInterface dialog, int which) {

    }

    private void onCancelClick(DialogInterface dialog, int which) {
        // When offline it returns without a message; when online it blocks the stack's user
        // through the presenter.
        if (!NetworkUtils.isOnline(context)) {
            return;
        }
        presenter.blockLive(stack.getUserId()) ;
    }

    @Override
    public void deleteCard() {
        presenter.deleteCard(card.getId());
    }

    @Override
    public void goToSystemNotificationSettingsActivity() {

    }

    @Override
    public void setMessage(String message) {

    }

    @Override
    public void setOnClickCopyToSharebook() {

    }

    @Override
    public void copyToMybook() {

    }

    @Override
    public void setMessageVisibility(boolean visibility) {

    }

    @Override
    public void showNotificationChangeConfirmDialog(String title, String message) {

    }

    @Override
    public void showNotificationInducementDialog(NotificationInducementType type, String title, String message, String changeLabel) {

    }

    @Override
    public void saveProfile(final Profile profile, final long userId) {
        // The profile's id is set to userId before the profile is kept in the field and saved to
        // ProfileRepository.
        profile.setId(userId);
        this.profile = profile;
        ProfileRepository.get().save(profile);
    }

    @Override
    public void findOrLoadProfile(final boolean isLoadProfile) {
        final long userId = stack.getUserId();

        // Only replica cards with a non-zero stack user id show a profile. The profile from
        // ProfileService is set first, and a presenter load follows only when isLoadProfile is
        // true.
        if (!card.isReplica() || userId == 0) {
            return;
        }

        profile = ProfileService.read(userId);
        cardDataFragment.setProfile(profile);

        if (isLoadProfile) {
            presenter.loadProfile(userId);
        }
    }

    @Override
    public void setAdBanner(AdBanner adBanner, String adSpace) {
        // A null banner is logged as not exposed. A banner is applied only while the binding still
        // exists, and any exception from applying it goes to CrashReporter instead of crashing.
        if (adBanner == null) {
            logAdNotExposed(adSpace);
        } else if (getBinding() != null) {
            try {
                getBinding().viewAdBanner.setAdBanner(adBanner, adSpace);
            } catch (Exception e) {
                CrashReporter.recordException(e);
            }
        }
    }

    @Override
    public void goToDeepLink(String url) {
        ActivityStarter.startUriActivity(context, url);
    }

    @Override
    public void removeAdBanner() {
        // Uses the same slide-out animation as scrolling, so adBannerHidden is set here too.
        findToolbarConfiguration(getBinding().viewAdBanner);
    }

    @Override
    public void initAdBannerView() {
        // Each banner event is passed unchanged to the presenter, and onResourceReady is ignored.
        getBinding().viewAdBanner.initialize(this, new AdBannerView.AdBannerListener() {
            @Override
            public void onClickAdBannerCell(String deeplink) {
                presenter.onClickAdBannerCell(deeplink);
            }

            @Override
            public void onClickPlayVideo(AdBanner.Cell cell, long duration, String title) {
                presenter.onClickPlayVideo(cell, duration, title);
            }

            @Override
            public void onClickAdBanner(AdBanner adBanner) {
                presenter.onClickAdBanner(adBanner);
            }
            @Override
            public void onExposureAdBanner(AdBanner adBanner) {
                presenter.onExposureAdBanner(adBanner);
            }

            @Override
            public void onResourceReady(AdBanner adBanner) {}
        });
    }

    @Override
    public void goToAdAVPlayerActivity(long adId, String video, String thumb, Long width, String title, String link) {
        // Launched through cardResultLauncher, so the player's result comes back to
        // handleAdResult.
        cardResultLauncher.launch(AdAVPlayerActivity.Companion.newIntent(context, adId, video, thumb, width, title, link));
    }

    @Override
    public void onResumeAdBanner() {
        getBinding().viewAdBanner.onResume(isHidden());
    }

    private void logAdNotExposed(String adSpace) {
        final Payload payload = new LogPayloadBuilder()
                .add("frame", "line")
                .add("ad_space", adSpace)
                .build();
        LoggerData loggerData = new LoggerData("adsNotExposure", "exposure", null);
        loggerData.getData().addPayload(payload);
        AnalyticsLogger.log(loggerData);

    }
}
