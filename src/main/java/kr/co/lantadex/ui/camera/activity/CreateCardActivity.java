/*
 * Captures a batch of new cards and uploads them to the books the user picks. Each capture from
 * onClickNext is added to SelectionStore as a CardMediaPair, and the camera box shows the running
 * count. Finishing disables the preview and adds the user's own book to the selected books. When
 * team books or Salesforce-linked groups exist, a book-check dialog lets the user choose the
 * target books first. startUpload then checks for a running UploadService, network access and book
 * limits before showing UploadProgressDialog. Every dialog that can end that chain re-enables the
 * preview when dismissed, so each return path undoes the disablePreview call made in
 * onClickFinish.
 */
package kr.co.lantadex.ui.camera.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.background.service.sync.UploadService;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.card.CameraCompletionData;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.ui.camera.UploadProgressDialog;
import kr.co.lantadex.ui.camera.activity.base.CameraActivity;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity;
import kr.co.lantadex.ui.cards.card.create.confirm.log.ConfirmPayload;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckDialog;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateCardActivity extends CameraActivity {

    public static final String FROM_CONFIRM = "FROM_CONFIRM";

    /**
     * Holds -2L when the intent carries no book id, and the completion event and book-check dialog
     * both treat that value as the user's own book.
     */
    private long sharebookId;

    /**
     * Set from the result of request 10014 and consumed once by onClickClose.
     */
    private boolean fromConfirm = false;

    /**
     * Stays false until the camera permission is granted, and setupToolbar is skipped while it is
     * false.
     */
    private boolean permissionGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera permission is requested before anything else, and the sharebook id is only
        // read once the permission is granted.
        PermissionUtils.requestPermissions(
                permissions,
                viewContract,
                this::onCameraPermissionResult,
                new String[]{Manifest.permission.CAMERA}
        );
    }

    private void onCameraPermissionResult(Boolean granted) {
        if( granted ){
            permissionGranted = true;
            readSharebookId();
        } else {
            PermissionUtils.showRationalDialog( appContext, 101); // 카메라 권한
            // A denied permission shows the rationale dialog and then closes the activity, so the
            // capture screen is never used without the camera.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is read again from SelectionStore on resume, so it reflects changes made
        // elsewhere, such as in the gallery screen.
        updateCompleteCount();
    }

    @Override
    public void onBackPressed() {
        switch (cardDirection.getState()) {
            // In state 1, backing out asks before discarding the current card.
            case 1: showDialog(buildRemoveDialog()); break;
            case 2: onClickCropCancel(); break;
            case 0:
                // In state 0, the first check is whether the preview box still holds images, and
                // if so the preview screen is shown again. Next, when earlier captures exist, a
                // back-side capture returns to the preview while a front-side capture goes to the
                // exit prompt. With nothing captured at all, the screen closes through the base
                // finish.
                if( !binding.boxCameraPreview.isEmpty() ) {
                    cardDirection.screenPreview();
                    break;
                } else if( !SelectionStore.get().isEmpty() ) {
                    if( cardDirection.isBack() ){
                        cardDirection.screenPreview();
                    } else {
                        setupViews();
                    }
                } else {
                    super.onClickFinish();
                }
                break;
            default: setupViews(); break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (10014):
                if (resultCode != RESULT_OK) return;
                // Only an OK result updates the flag, so cancelling the confirm screen keeps the
                // previous value.
                fromConfirm = data.getBooleanExtra(FROM_CONFIRM, false);
                break;
        }
    }

    private void readSharebookId() {
        sharebookId = getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", -2L);
    }

    @Override
    protected void setupToolbar() {
        if( !permissionGranted )return;

        super.setupToolbar();
    }

    @Override
    protected void setupViews() {
        // This override is used as the exit prompt: it closes at once when no cards are pending
        // and otherwise asks for confirmation before losing them.
        if (SelectionStore.get().isCardsEmpty()) {
            super.onClickFinish();
        } else {
            showDialog(buildCancelDialog());
        }
    }

    @Override
    public void onClickClose() {
        // The flag is reset before use, so only the first close after returning from the confirm
        // screen goes straight to the upload flow.
        if (fromConfirm) {
            fromConfirm = false;
            onClickFinish();
        } else {
            onBackPressed();
        }
    }

    private AlertDialog buildCancelDialog() {
        return DialogFactory.create(
                appContext,
                R.string.create_card_camera_cancel,
                ContextCompat.getColor(appContext, R.color.contents150),
                (dialog, which) -> onCancelConfirmed(dialog,which),
                R.string.word_finish, R.color.secondary100,
                (dialog, which) -> ignoreCancelClick(dialog, which),
                R.string.word_cancel, R.color.contents200, true, 0
        );
    }

    private static void ignoreCancelClick(DialogInterface dialog, int which) {

    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        AnalyticsLogger.log("scan", "uploadScan", "uploadCancel1");
        // The base finish is used here so that the upload flow in this class's onClickFinish does
        // not start.
        super.onClickFinish();
    }

    private AlertDialog buildRemoveDialog() {
        return DialogFactory.create(
                appContext,
                R.string.create_card_camera_remove_dialog_description,
                ContextCompat.getColor(appContext, R.color.contents150),
                (dialog, which) -> onRemoveConfirmed(dialog,which),
                R.string.create_card_confirm, R.color.secondary100,
                (dialog, which) -> ignoreRemoveClick(dialog, which),
                R.string.word_cancel, R.color.contents200, true, 0
        );
    }

    private static void ignoreRemoveClick(DialogInterface dialog, int which) {

    }

    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        AnalyticsLogger.log("scan", "preview", "previewCancel");
        // Discarding clears both sides, resets the direction to front and reinitialises the
        // preview before the camera is shown again.
        resetToFront();
        cardDirection.screenCamera();
    }

    private void resetToFront() {
        clearBothDirections();
        cardDirection.front();
        switchDirection(CardImage.Direction.FRONT, false);
        initPreview();
    }

    @Override
    public void onClickFinish() {
        // The preview stays disabled until one of the dismiss listeners below, or the offline
        // return in startUpload, enables it again.
        disablePreview();
        // The user's own book is always added to the selected books, so it is one of the upload
        // targets.
        SelectionStore.get().getBooks().add(Sharebook.createMybook());
        List<Group> groups = GroupQueries.findSalesforceGroups();
        boolean noTeamBooks = TeamService.findAll().isEmpty();
        boolean noSalesforceGroups = groups.isEmpty();
        // With no team books and no Salesforce groups, there is nothing to choose, so the upload
        // starts without the book-check dialog.
        if (noTeamBooks && noSalesforceGroups) {
            startUpload();
        } else {
            showBookCheckDialog();
        }
    }

    private void startUpload() {
        if (!SelectionStore.get().isCardsEmpty()) {
            logCameraCompletion();
            // Only one batch can upload at a time. While the service is busy, the dialog reports
            // the number of pending request cards, and dismissing it re-enables the preview.
            if (UploadService.isProcessing()) {
               showConfirmDialog(
                       String.format(
                               ResourceUtil.getString(R.string.create_card_confirm_error_uploading),
                               RequestCardService.count()
                       ),
                       0)
                       .setOnDismissListener(this::onErrorDismissed);
            } else {
                if (!NetworkUtils.isOnline(appContext)) {
                    enablePreview();
                    return;
                }
                // When the over-max dialog is shown, it takes over and its dismiss listener
                // re-enables the preview.
                if (showOverMaxDialogIfNeeded()) {
                    return;
                }
                // The dialog is sized by the number of selected cards, and it drives the upload
                // through uploadListener.
                UploadProgressDialog dialog = UploadProgressDialog.newInstance(R.string.create_card_upload_dialog_title, SelectionStore.get().size());
                dialog.setListener(uploadListener);
                dialog.setOnDismissListener(this::onUploadDismissed);
                showDialog(dialog);
            }
        } else {
            super.onClickFinish();
        }
    }

    private void onErrorDismissed(DialogInterface dialog) {
        enablePreview();
    }

    private UploadProgressDialog.UploadProgressListener uploadListener = new UploadProgressDialog.UploadProgressListener() {
        @Override
        public void onReady(UploadProgressDialog dialog) {
            // The upload only starts once the dialog reports it is ready, and it uses the cards
            // selected in SelectionStore.
            dialog.uploadImage(SelectionStore.get().getCards());
        }

        @Override
        public void finishUpload(int completeCount, HashMap<Long, String> requestCardImageUrls) {
            postCompletion(completeCount, requestCardImageUrls);
            finish();
        }

        @Override
        public void restartUpload() {
            // A retry goes through every check in startUpload again, including the network and
            // book-limit checks.
            startUpload();
        }

        @Override
        public void updateRequestCardCount() {
            binding.boxCameraCamera.setCompleteCount(SelectionStore.get().size());
        }

        @Override
        public void onBackCamera() {
            // This event carries only the action, with no completion count or image URLs.
            EventBus.getDefault().post(new CameraCompleteEvent(CameraCompleteEvent.ACTION.CAMERA));
            finish();
        }

        private void postCompletion(int completeCount, HashMap<Long, String> requestCardImageUrls) {
            logCameraUpload(completeCount);
            CameraCompleteEvent event = new CameraCompleteEvent(CameraCompleteEvent.ACTION.CAMERA);
            event.completeCount = completeCount;
            event.requestCardImageUrls = requestCardImageUrls;
            // The -2L sentinel from readSharebookId marks an upload to the user's own book. Any
            // other id marks an upload to a shared book.
            event.target = sharebookId == -2L ? CameraCompleteEvent.TARGET.MYBOOK : CameraCompleteEvent.TARGET.SHAREBOOK;
            EventBus.getDefault().post(event);
        }
    };

    private void onUploadDismissed(DialogInterface dialog) {
        enablePreview();
    }

    private void logCameraUpload(int completeCount) {
        boolean isMybook = false;
        boolean isTeambook = false;
        ConfirmPayload confirmPayload = new ConfirmPayload();
        HashSet<Sharebook> books = SelectionStore.get().getBooks();
        List<Long> teamBookIds = new ArrayList<>();
        // Each book is checked against both predicates on its own. For example, books {own book,
        // shared book 12} give isMybook true, isTeambook true and teamBookIds [12].
        for (Sharebook book : books) {
            Long id = book.getId();
            if (Sharebook.isMybook(id)) {
                isMybook = true;
            }
            if (Sharebook.isSharebook(id)) {
                teamBookIds.add(id);
                isTeambook = true;
            }
        }
        LoggerData loggerData = new LoggerData("card", "upload", "camera");
        confirmPayload.setMybook(isMybook);
        confirmPayload.setTeambook(isTeambook);
        confirmPayload.getTeambookIds().addAll(teamBookIds);
        confirmPayload.setCount(completeCount);
        loggerData.getData().addPayload(confirmPayload);
        AnalyticsLogger.log(loggerData);
    }

    private boolean showOverMaxDialogIfNeeded() {
        HashSet<Sharebook> books = SelectionStore.get().getBooks();
        // The limit is checked against the number of selected cards. For example, a book whose
        // gtMax(5) is true is listed when 5 cards are pending.
        int size = SelectionStore.get().size();
        ArrayList<Sharebook> overMaxBooks = new ArrayList<>();
        for (Sharebook book : books) {
            if (book.gtMax(size)) {
                overMaxBooks.add(book);
            }
        }
        if (!overMaxBooks.isEmpty()) {
            CreateCardBookOverMaxDialog dialog = CreateCardBookOverMaxDialog.newInstance(overMaxBooks, CreateCardConfirmActivity.Type.CAMERA);
            dialog.setOnDismissListener(this::onOverMaxDismissed);
            showDialog(dialog);
            return true;
        }
        return false;
    }

    private void onOverMaxDismissed(DialogInterface dialog) {
        enablePreview();
    }

    private void showBookCheckDialog() {
        // The current book id is passed as a one-element array. The flag is true and the payload
        // is "mybook" only when the id is the -2L sentinel.
        CreateCardBookCheckDialog dialog = CreateCardBookCheckDialog.newInstance(
                ArrayUtils.toPrimitives(Arrays.asList(sharebookId).toArray(new Long[0])),
                SelectionStore.get().size(),
                sharebookId==-2L,
                sharebookId==-2L?new FromPayload("mybook"):new FromPayload("teambook")
        );
        // The subscription is kept in subscriptions. A failure is only printed, and in that case
        // the upload never starts.
        subscriptions.add(
                dialog.onComplete()
                        .subscribe(this::onBooksSelected, Throwable::printStackTrace)
        );
        showDialog(dialog);
    }

    private void onBooksSelected(List<Sharebook> books) {
        // The user's choice replaces the book set, including the own book added in onClickFinish.
        SelectionStore.get().setBooks(new HashSet<>(books));
        startUpload();
    }

    private void logCameraCompletion() {
        // The total time is updated before it is read, so the logged completion time includes the
        // current session.
        currentOptions().updateTotalTime();
        CameraCompletionData data = new CameraCompletionData();
        data.setUploadCount(SelectionStore.get().size());
        data.setCompletionTime(currentOptions().getTotalTime());
        LoggerData loggerData = new LoggerData("scan", "uploadScan", "scanCompleteButton");
        loggerData.getData().addPayload(data);
        AnalyticsLogger.log(loggerData);
    }

    @Override
    public void onClickGallery() {
        // The gallery needs the external storage permission. A denial only shows the rationale and
        // leaves the camera open.
        PermissionUtils.requestPermissions(
                permissions,
                viewContract,
                this::onGalleryPermissionResult,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
        );
    }

    private void onGalleryPermissionResult(Boolean granted) {
        if( granted ){
            ActivityStarter.startActivity(
                    appContext,
                    new Intent(appContext, RequestCardGalleryActivity.class)
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
            );
        } else {
            PermissionUtils.showRationalDialog( appContext, 103); // 갤러리 권한
        }
    }

    @Override
    public void onClickNext() {
        // The camera box is shown for the current side, and the gallery button is hidden while the
        // capture animation runs.
        binding.boxCameraCamera.show(cardDirection.getDirection());
        binding.boxCameraCamera.setGalleryVisible(false);
        binding.boxCameraPreview.startAnimation(this::onCaptureAnimationEnd);
    }

    private void onCaptureAnimationEnd() {
        // The count is raised by one before the result is built, as an optimistic update. On
        // failure, updateCompleteCount resets it from the store: for example, 3 stored shows 4 and
        // then returns to 3.
        showCompleteCount(SelectionStore.get().size() + 1);
        logData();
        buildResultObservable().subscribe(this::onCaptured, this::onCaptureFailed);
        // The view returns to position 0 and the camera screen straight after the subscription is
        // made, without waiting for the result.
        switchPosition(0, true);
        cardDirection.screenCamera();
    }

    private void onCaptureFailed(Throwable throwable) {
        throwable.printStackTrace();
        updateCompleteCount();
    }

    private void onCaptured(CardMediaPair cardMediaPair) {
        upload(cardMediaPair);
        // The side images and preview box are cleared only after the pair has been stored, so the
        // next capture starts empty.
        clearImages();
        binding.boxCameraPreview.clear();
    }

    @Override
    protected void upload(CardMediaPair cardMediaPair) {
        // Unlike the sibling activities, this one keeps captures locally in SelectionStore rather
        // than posting an event.
        SelectionStore.get().add(cardMediaPair);
        updateCompleteCount();
    }

    private void updateCompleteCount() {
        showCompleteCount(SelectionStore.get().size());
    }

    private void showCompleteCount(int count) {
        binding.boxCameraCamera.setCompleteCount(count);
    }

}
