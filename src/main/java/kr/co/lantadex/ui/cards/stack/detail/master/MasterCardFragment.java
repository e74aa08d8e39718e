/*
 * Fragment that shows the user's master card stack on top of BaseProfileFragment. After the view
 * is created it binds the master stack on an IO thread. On success it subscribes to card events,
 * then fills the header and body and loads the profile; on failure it falls back to initFields.
 * Its menu adds a change-card entry, blocked while a request card is stored, and a delete entry,
 * blocked while the master has a request card. The change and re-scan flows ask for the camera
 * permission before starting a camera activity, and event-bus handlers send master change
 * requests.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.EntryPointHolder;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.JoinedDateEvent;
import kr.co.lantadex.data.event.OriginalIdEvent;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.manager.url.CardUrlManager;
import kr.co.lantadex.data.repository.profile.ProfileRepository;
import kr.co.lantadex.data.repository.service.profile.ProfileService;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.camera.activity.ChangeMasterActivity;
import kr.co.lantadex.ui.camera.activity.RequestCardCameraActivity;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.cards.stack.detail.CardDataFragment;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MasterCardFragment extends BaseProfileFragment<Card, Stack>
        implements MasterReplaceRequestCardDialog.DialogListener, MasterCardPresenter.MasterCardView {

    MasterCardHelper cardRequestHelper;
    MasterCardPresenter presenter;

    private CardDataFragment cardDataFragment;
    private MasterStackDeleteDialog masterStackDeleteDialog;

    /**
     * Set the first time hasBackAction runs and never cleared; from then on onCardEvent ignores
     * every event.
     */
    private boolean backPressed = false;

    @Override
    public boolean hasBackAction() {
        backPressed = true;
        return super.hasBackAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView, so the -2 values replace anything the base class set in
        // the inherited teamId and sharebookId during that call.
        openEditCard();
        injectFragment();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindStack runs off the main thread, and its Boolean result is delivered to
        // onContactPermissionResult on the main thread. On an error, doOnError runs initFields on
        // the main thread before printStackTrace is called.
        subscription.add(RxThreadUtils.runOnIOThreadObservable(this::loadMasterStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onLoadError)
                .subscribe(this::onContactPermissionResult, Throwable::printStackTrace));
    }

    private Boolean loadMasterStatus() {
        return bindStack(StackService.getMaster());
    }

    private void onLoadError(Throwable throwable) {
        initFields();
    }

    /**
     * Receives the load result. True subscribes to card events and then builds the content; false
     * shows the initial fields instead.
     */
    private void onContactPermissionResult(Boolean status) {
        if (status) {
            showMenu();
            requestContactPermission();
        } else {
            initFields();
        }
    }

    private void openEditCard() {
        teamId = -2;
        sharebookId = -2;
    }

    private void showMenu() {
        // A fresh subject is registered with the EventBus for this fragment, and its subscription
        // is added to the same subscription holder as the load.
        rx.subjects.Subject subject = EventBus.createSubject();
        subscription.add(subject.subscribe((Action1<Event>) this::onCardEvent,
                (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    private void onCardEvent(Event event) {
        if (backPressed) return;
        // Only code 103 causes a reload: the stack is re-read by its id. The fragment closes if no
        // stack comes back or its main card is weak data; otherwise the content is rebuilt.
        if (event.getCode() == 103) {
            bindStack(StackService.read(stack.getId()));

            if (stack == null || stack.getMainCard().isWeakData()) {
                onFinish();
            } else {
                requestContactPermission();
            }
        }
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // This runs after the base cleanup, so these visibility changes take effect last.
        getBinding().btnSaveToMybook.setVisibility(View.GONE);
        getBinding().btnFeedback.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();

        View boxChangeCard = menuPopup.getContentView().findViewById(R.id.box_change_card);
        boxChangeCard.setVisibility(View.VISIBLE);
        // The change-card row starts the replace flow in onToolbarBackClick.
        boxChangeCard.setOnClickListener(this::onToolbarBackClick);

        // The save-to-mybook row is hidden, and copyToMybook below does nothing.
        menuPopup.getContentView().findViewById(R.id.box_save_to_mybook).setVisibility(View.GONE);

        View boxDelete = menuPopup.getContentView().findViewById(R.id.box_delete);
        // The delete row does not delete at once; findToolbarConfiguration decides between a
        // refusal dialog and a confirmation.
        boxDelete.setOnClickListener(this::findToolbarConfiguration);
        ((TextView) menuPopup.getContentView().findViewById(R.id.txt_delete)).setText(R.string.master_card_delete);
    }

    private void onToolbarBackClick(View v) {
        if (menuPopup.isShowing()) menuPopup.dismiss();
        // A stored request card blocks replacement. The dialog offers re-scan, view and close, and
        // its choices return through the DialogListener methods at the end of this class.
        if (RequestCardStore.get().getRequestCard() != null) {
            AnalyticsLogger.log("masterCard", "replaceForbiddenPopup", "entry");
            showDialog(new MasterReplaceRequestCardDialog());
        } else {
            goToChangeMaster();
        }
    }

    private void findToolbarConfiguration(View v) {
        if (menuPopup.isShowing()) menuPopup.dismiss();
        // Deletion is refused only when this stack is the master and a master request card exists;
        // the refusal dialog can open the master-card tab of MyProfileActivity.
        if (stack.isMaster() && StackService.hasMasterRequestCard()) {
            AnalyticsLogger.log("masterCard", "deleteForbiddenPopup", "entry");

            showDialog(new DialogBuilder(context)
                    .setMessage(R.string.master_card_edit_unavailable)
                    .setPositiveButtonText(R.string.word_see_go)
                    .setPositiveButtonListener(this::openMasterTab)
                    .setNegativeButtonText(R.string.word_close)
                    .setNegativeButtonListener(MasterCardFragment::onCloseDeleteDialog)
                    .build());
        } else {
            // Otherwise a confirmation dialog calls deleteCard when its delete button is pressed.
            showDialog(DialogFactory.create(context, R.string.master_card_delete_guide, this::onConfirmClick,
                    R.string.word_delete, R.color.accent100, true, R.string.master_card_delete_title));
        }
    }

    private Unit openMasterTab() {
        AnalyticsLogger.log("masterCard", "deleteForbiddenPopup", "check");
        EntryPointHolder.point = "masterCard";
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
        // The builder's listeners return Kotlin Unit, so returning null here only satisfies the
        // signature.
        return null;
    }

    private static Unit onCloseDeleteDialog() {
        AnalyticsLogger.log("masterCard", "deleteForbiddenPopup", "close");
        return null;
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        deleteCard();
    }

    @Override
    public void copyToMybook() { }

    /**
     * The order matters. The header pager comes first, then logMasterCardClose creates
     * cardDataFragment, and openMasterCardProfile uses that fragment right away.
     */
    private void requestContactPermission() {
        openFeedback();
        logMasterCardClose();
        openMasterCardProfile();
    }

    private void openFeedback() {
        // Without images the header container is left unchanged.
        if (!hasImage) return;
        CardImagePagerFragment ip = CardImagePagerFragment.newInstance(stack, card.getId(), false);
        replaceFragment(R.id.box_header, ip, false);
    }

    private void logMasterCardClose() {
        // Each call puts a new CardDataFragment in the body and keeps the reference in
        // cardDataFragment.
        replaceFragment(R.id.box_fragment, cardDataFragment = new CardDataFragment(), false);
    }

    private void openMasterCardProfile() {
        // refreshView comes straight here, so it reuses the existing cardDataFragment rather than
        // creating a new one.
        cardDataFragment.setData(stack, card);
        findOrLoadProfile(true);
        updateView();
        hideDeleteIfWeak();

        CardUrlManager.get().checkCardUrl(card);
    }

    private void hideDeleteIfWeak() {
        // A card with weak data hides the delete row; otherwise the row stays as setupMenu left
        // it.
        if (!card.isWeakData()) return;
        menuPopup.getContentView().findViewById(R.id.box_delete).setVisibility(View.GONE);
    }

    @Subscribe
    public void onChangeMasterEvent(JoinedDateEvent event) {
        // A hidden fragment ignores the event, so a request is sent only while this fragment is
        // shown.
        if (isHidden()) return;

        RequestCard requestCard = event.getRequestCard();
        event.createLogger(requestCard).send();

        // The view is turned off while the request runs. On success onView turns it back on, shows
        // a toast and closes the fragment; on error only the failure toast is shown.
        offView();
        subscription.add(cardRequestHelper.request(requestCard, event.getJoinedDate(), true)
                .subscribe(this::onCardRequested, this::onRequestError));
    }

    private void onCardRequested(RequestCard requestCard) {
        onView();
        showToast(R.string.master_card_change_requested);
        onFinish();
    }

    private void onRequestError(Throwable throwable) {
        ErrorHandler.failToast(throwable, view);
    }

    @Subscribe
    public void onChangeRequestCardEvent(OriginalIdEvent event) {
        if (isHidden()) return;
        presenter.handleRequestCardEvent(event);
    }

    @Override
    public void deleteCard() {
        // Deletion goes through the presenter using the stack id.
        presenter.deleteMaster(stack.getId());
    }

    @Override
    public void saveProfile(Profile profile, long profileId) {
        // The id is set before caching and saving, so the stored profile is keyed by the given id.
        profile.setId(profileId);
        this.profile = profile;
        ProfileRepository.get().save(profile);
    }

    @Override public void findOrLoadProfile(boolean isLoad) {
        long profileId = stack.getUserId();

        // With a user id of 0 the method returns before reading, so neither the cached profile nor
        // cardDataFragment changes.
        if (profileId == 0) return;

        // The stored profile is shown first; with isLoad the presenter is also asked to load it.
        this.profile = ProfileService.read(profileId);
        cardDataFragment.setProfile(profile);

        if (isLoad) presenter.loadProfile(profileId);
    }

    @Override
    public void offDeleteMasterStack() {
        // Kept in a field so onView can dismiss it later.
        showDialog(masterStackDeleteDialog = new MasterStackDeleteDialog());
    }

    @Override
    public void refreshView() {
        openMasterCardProfile();
    }

    @Override public void goToChangeMaster() {
        activity.getBottomSheet().dismissSheet();
        // Only the camera permission is requested. On grant ChangeMasterActivity starts; on
        // refusal the rationale dialog is shown.
        PermissionUtils.requestPermissions(rxPermissions, view, this::onContactPermissionGranted,
                new String[]{Manifest.permission.CAMERA});
    }

    private void onContactPermissionGranted(Boolean status) {
        if (status) {
            ActivityStarter.startActivity(context, new Intent(context, ChangeMasterActivity.class));
        } else {
            PermissionUtils.showRationalDialog(context, 101);
        }
    }

    @Override
    public void onView() {
        super.onView();

        // Dismisses the delete dialog opened by offDeleteMasterStack, if one is still held, and
        // drops the reference.
        if (masterStackDeleteDialog != null) {
            masterStackDeleteDialog.dismiss();
            masterStackDeleteDialog = null;
        }
    }

    @Override
    public void onClickRescanFromReplaceRequestCardDialog() {
        RequestCard requestCard = RequestCardStore.get().getRequestCard();
        // If the store no longer holds a request card, nothing happens and nothing is logged.
        if (requestCard == null) return;
        AnalyticsLogger.log("masterCard", "replaceForbiddenPopup", "reupload");
        // The request card is captured before the prompt, so the camera activity gets the id read
        // here even if the store changes meanwhile.
        PermissionUtils.requestPermissions(rxPermissions, view, (permit) -> onRequestCardPermission(requestCard, permit),
                new String[]{Manifest.permission.CAMERA});
    }

    private void onRequestCardPermission(RequestCard requestCard, Boolean status) {
        if (status) {
            Intent intent = new Intent(context, RequestCardCameraActivity.class)
                    .putExtra("REQUEST_CARD_INTENT_KEY", requestCard.getId());
            ActivityStarter.startActivity(context, intent);
        } else {
            PermissionUtils.showRationalDialog(context, 101);
        }
    }

    @Override public void onClickShowRequestCardFromReplaceRequestCardDialog() {
        AnalyticsLogger.log("masterCard", "replaceForbiddenPopup", "check");
        EntryPointHolder.point = "masterCard";
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
    }

    @Override public void onClickCloseFromReplaceRequestCardDialog() {
        AnalyticsLogger.log("masterCard", "replaceForbiddenPopup", "close");
    }
}
