/*
 * A modal dialog that saves captured card images as request cards on a background thread, then
 * starts the request-card sync and shows its progress from EventBus events. Once the view exists
 * it calls listener.onReady. uploadImage stores the cards, then startUpload schedules the sync.
 * Each 4001 event advances the count, and when all cards are done the listener gets the saved
 * count and preview URLs. The back key opens a cancel confirmation that pauses the work, and a
 * failed or offline upload shows a retry/finish dialog. The listener must be set before any of
 * these callbacks run.
 */
package kr.co.lantadex.ui.camera;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.lantadex.R;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.card.CardRequestLogger;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.third.branch.BranchEvents;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.ServiceUtil;
import kr.co.lantadex.util.SyncScheduler;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class UploadProgressDialog extends BaseDialog {
    public static UploadProgressDialog newInstance(String message, int size) {
        Bundle args = new Bundle();
        // These keys are the same strings as MESSAGE_KEY and SIZE_KEY, which onCreate reads.
        args.putString("MESSAGE_KEY", message);
        args.putInt("SIZE_KEY", size);
        UploadProgressDialog dialog = new UploadProgressDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static UploadProgressDialog newInstance(int msgId, int size) {
        return newInstance(ResourceUtil.getString(msgId), size);
    }

    public interface UploadProgressListener {
        void finishUpload(int objCount, HashMap<Long, String> previewUrls);

        void onReady(final UploadProgressDialog dialog);

        void onBackCamera();

        void restartUpload();

        void updateRequestCardCount();
    }

    /**
     * A single thread, so saves from repeated uploadImage calls run one at a time. It is shut down
     * in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final static String MESSAGE_KEY = "MESSAGE_KEY";
    private final static String SIZE_KEY = "SIZE_KEY";

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String message;
    /**
     * totalCount starts from the SIZE_KEY argument and is replaced by the number of remaining
     * selected cards in reset.
     */
    private int totalCount = 0, uploadedCount = 0;
    private int savedCount = 0;
    private AlertDialog confirmDialog;
    private UploadProgressListener listener;
    // url 기록용 HashMap<requestCardId, preview_url>
    private HashMap<Long, String> previewUrls = new HashMap<>();

    /**
     * Set when a result comes back as a duplicate, so that the next 4000 event runs one more sync
     * pass.
     */
    private boolean duplicated = false;
    private boolean uploading = false;
    /**
     * volatile because saveCards reads it on the executor thread while back-key handling on the
     * main thread writes it.
     */
    private volatile boolean cancelled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalCount = getArguments().getInt(SIZE_KEY);
        message = getArguments().getString(MESSAGE_KEY);

        previewUrls.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        //noinspection ConstantConditions
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The back key is handled here, because onBack is empty and the dialog is not cancelable.
        // Returning true consumes the key.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onCancelRequested();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onBack() {
        // Back key disabled
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_gallery_upload, container, false);
        ButterKnife.bind(this, v);

        setupEventSubscription();

        return v;
    }

    private void setupEventSubscription() {
        // Worked out once when the view is created. Later changes to the selected books do not
        // affect which URLs are recorded.
        boolean noSharebook = hasNoSharebook();

        rx.subjects.Subject subject = EventBus.createSubject();
        subscriptions.add(subject.subscribe(
                (Action1<Event>) event -> onUploadEvent(noSharebook, event),
                (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    private void onUploadEvent(boolean noSharebook, Event event) {
        // Events that arrive after the dialog has left its host are ignored.
        if (!isAdded())
            return;

        switch (event.getCode()) {
            // One result per card. Success and duplicate both count as uploaded. Any other failure
            // shows the fail dialog only while an upload is marked as running.
            case 4001: {
                UploadResult result = (UploadResult) event.getParam();
                if (result.isSuccess()) {
                    RequestCard card = result.getUploadedRequestCard();

                    // 공유 명함첩이 선택되지 않은 경우에만 previewUrl 를 기록함.
                    if (noSharebook && card != null) {
                        previewUrls.put(card.getId(), card.getImage().getFront().getPreview());
                    }
                    onCardUploaded();
                } else if (result.isDuplicated()) {
                    duplicated = true;
                    onCardUploaded();
                } else if (uploading) {
                    reset();
                }
                break;
            }
            // Another sync pass runs only if a duplicate was seen, and the flag is cleared so the
            // pass runs once.
            case 4000: {
                if (duplicated) {
                    SyncScheduler.uploadRequestCards();
                    duplicated = false;
                }
                break;
            }
        }
    }

    private boolean hasNoSharebook() {
        // Returns false if any selected book is a sharebook. An empty selection returns true.
        for (Long id : SelectionStore.get().getBookIds()) {
            if (Sharebook.isSharebook(id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTitle.setText(message);
        setupProgressBar();
        updateCountText();
        if (listener != null) {
            listener.onReady(this);
        }
        BranchEvents.trackFirstRequest();
    }

    private void setupProgressBar() {
        progressBar.setMax(totalCount);
        progressBar.setProgress(0);
        progressBar.setProgressDrawable(
                ContextCompat.getDrawable(appContext, R.drawable.bg_progressbar_accent200));
    }

    private void updateCountText() {
        String messageFormat = ResourceUtil.getString(R.string.create_card_upload_dialog_description);
        //noinspection ConstantConditions
        txtCount.setText(String.format(messageFormat, 0, totalCount));
    }

    private void onCardUploaded() {
        // savedCount keeps growing across retries. uploadedCount is capped by setProgress and
        // zeroed by reset. Example with totalCount 3: the third success makes uploadedCount 3 and
        // schedules the finish.
        ++savedCount;
        setProgress(++uploadedCount);

        if (uploadedCount >= totalCount) {
            // The final count stays on screen for one second before the listener is told and the
            // dialog closes.
            new Handler().postDelayed(this::finishAndDismiss, 1000);
        }
    }

    private void finishAndDismiss() {
        listener.finishUpload(savedCount, previewUrls);
        if (getDialog() != null && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    public void uploadImage(final List<CardMediaPair> pairs) {
        // saveCards runs on the executor and its outcome is delivered on the main thread. Success
        // and error both lead to startUpload unless the user has cancelled.
        RxThreadUtils.runOnThreadObservable(Schedulers.from(executor), (Func0<Integer>) () -> saveCards(pairs))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveSuccess, this::onSaveError);
    }

    private Integer saveCards(List<CardMediaPair> pairs) {
        // Clears all stored request cards first, so the table holds only this batch.
        RequestCardRepository.get().deleteAll();

        int count = 0;
        for (CardMediaPair pair : pairs) {
            // Checked before each pair. Cards inserted before a cancel stay stored until a
            // deleteAll runs.
            if (cancelled)
                break;

            LocalMedia.Internal front = pair.frontInternal();
            LocalMedia.Internal back = pair.backInternal();

            // front 없는 경우에는 저장하지 않습니다.
            if (front == null || front.isEmpty()) {
                continue;
            }

            RequestCard requestCard = RequestCard.newUploadInstance(SelectionStore.get().getBooks());
            requestCard.setImages(front, back);

            long id = RequestCardRepository.get().insert(requestCard);
            // Links the pair to its stored request card row.
            pair.setId(id);
            ++count;

            new CardRequestLogger(requestCard, front.getTracker()).send();
        }

        return count;
    }

    private void onSaveSuccess(Integer result) {
        if (cancelled)
            return;
        startUpload();
    }

    private void onSaveError(Throwable err) {
        // A save error still starts the upload for whatever rows were inserted before it.
        err.printStackTrace();
        if (cancelled)
            return;
        startUpload();
    }

    public void startUpload() {
        // When offline, the fail dialog appears straight away instead of a sync starting.
        if (!NetworkUtils.isOnline()) {
            reset();
            return;
        }

        // Marked before scheduling so that a failed 4001 result or a cancel can tell an upload is
        // running.
        uploading = true;
        SyncScheduler.uploadRequestCards();
    }

    public void reset() {
        // After a failure, shows the retry/finish dialog. If any request cards are still uploading
        // or failed, it replaces the selected cards with the result of matching them against those
        // cards' ids. The count target becomes the number of selected cards and progress goes back
        // to 0. Example: 5 selected with 2 left in failed states gives totalCount 2, provided the
        // matching keeps both.
        uploading = false;

        if (confirmDialog != null && confirmDialog.isShowing()) {
            // Any open cancel confirmation is closed first so it does not sit under the fail
            // dialog.
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        showDialog(createFailDialog());

        List<RequestCard> failed = RequestCardService.findByUploadStates(
                Arrays.asList("uploading", "upload_fail"));
        if (!failed.isEmpty()) {
            List cards = IdentifiableUtils.getObjectsByIds(
                    SelectionStore.get().getCards(),
                    IdentifiableUtils.toIdSet(failed));
            SelectionStore.get().getCards().clear();
            SelectionStore.get().getCards().addAll(cards);
            listener.updateRequestCardCount();
        }

        totalCount = SelectionStore.get().getCards().size();
        setProgress(0);
    }

    private AlertDialog createFailDialog() {
        //noinspection ConstantConditions
        AlertDialog dialog = DialogFactory.create(
                appContext,
                R.string.create_card_camera_upload_fail,
                ContextCompat.getColor(appContext, R.color.contents150),
                this::onRetryClicked, R.string.word_recreate,
                R.color.secondary100,
                this::onFinishClicked, R.string.word_finish,
                R.color.accent100,
                true,
                0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        // Resets the bar's maximum to the totalCount set by reset before restarting.
        setupProgressBar();
        startUpload();
    }

    private void onFinishClicked(DialogInterface dialog, int which) {
        // Reports savedCount, which includes cards saved before any earlier failure.
        dismiss();
        listener.finishUpload(savedCount, previewUrls);
    }

    private void updateCountSpan() {
        if (!isCreated())
            return;

        String messageFormat = ResourceUtil.getString(R.string.create_card_upload_dialog_description);
        //noinspection ConstantConditions
        String message = String.format(messageFormat, uploadedCount, totalCount);
        SpannableStringBuilder countSpan = new SpannableStringBuilder(message);
        //noinspection ConstantConditions
        countSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, message.indexOf("/") - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtCount.setText(countSpan);
    }

    private void onCancelRequested() {
        // 이미 업로드 취소 다이얼로그가 보여져 있는 상태에서는 Noop
        if (confirmDialog != null && confirmDialog.isShowing())
            return;

        // Stops the save loop and stops the save callbacks from starting the upload while the user
        // decides.
        cancelled = true;

        // 업로드 중이면 업로드 서비스를 중지시킵니다.
        // 업로드 서비스가 수행되지 않는 다면 카드를 삭제시킵니다.
        if (uploading) {
            // A running upload is stopped through its service. Otherwise the saved cards are
            // deleted and the flow has to start again from the images.
            ServiceUtil.stopService("kr.co.lantadex.UploadService.ACTION");
        } else {
            RequestCardRepository.get().deleteAll();
        }

        confirmDialog = DialogFactory.create(appContext,
                R.string.create_card_confirm_cancel,
                this::onCancelConfirmed, R.string.word_finish,
                this::onCancelDismissed, R.string.word_cancel,
                R.string.create_card_confirm_cancel_title);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        showDialog(confirmDialog);
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // Clears the stored cards and the whole selection before handing control back to the
        // camera screen.
        RequestCardRepository.get().deleteAll();
        SelectionStore.get().clear();
        listener.onBackCamera();
    }

    private void onCancelDismissed(DialogInterface dialog, int which) {
        // If an upload was running, startUpload schedules the sync again. Otherwise the cards were
        // deleted on cancel, so the dialog closes and the listener restarts the upload from
        // scratch.
        cancelled = false;

        // resume upload for service-run state, otherwise restart it
        if (uploading) {
            startUpload();
        } else {
            dismiss();
            listener.restartUpload();
        }
    }

    public void setProgress(int progress) {
        // Caps the value at totalCount. For example, 6 with a total of 5 shows 5, and this capped
        // value becomes uploadedCount.
        uploadedCount = Math.min(progress, totalCount);
        progressBar.setProgress(uploadedCount);

        updateCountSpan();
    }

    public void setListener(UploadProgressListener listener) {
        this.listener = listener;
    }
}
