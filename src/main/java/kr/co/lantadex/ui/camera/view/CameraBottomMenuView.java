/*
 * Shows the camera screen's bottom bar as three groups, with one visible at a time for camera,
 * preview and crop mode. Every click handler except add-back first checks the matching flag in the
 * shared ButtonClickState and returns early while it is set, then forwards to the
 * BottomMenuListener if one is present. The camera, next and retake handlers also send analytics
 * events before forwarding. initialize must run before any click, because buttonState is read
 * without a null check.
 */
package kr.co.lantadex.ui.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.log.EntryPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.camera.capture.ButtonClickState;

public class CameraBottomMenuView extends BaseView {

    /**
     * Owned by the caller; this view only reads it, so the caller decides when clicks are blocked.
     */
    private ButtonClickState buttonState;
    private String entryTag;

    private BottomMenuListener listener;

    public interface BottomMenuListener {
        void onClickCamera();
        void onClickNext();
        void onClickRetake();
        void onClickCropApply();
        void onClickCropCancel();
        void onClickGallery();
        void onClickFinish();
        void onClickAddBack();
    }

    @BindView(R.id.txt_direction)
    TextView txtDirection;
    @BindView(R.id.btn_finish)
    View btnFinish;
    @BindView(R.id.txt_upload_count)
    TextView txtUploadCount;
    @BindView(R.id.btn_gallery)
    View btnGallery;
    @BindView(R.id.btn_camera_highlight)
    View btnCameraHighlight;

    @BindView(R.id.box_camera_bottom_menu)
    View boxCameraBottomMenu;

    @BindView(R.id.txt_preview_direction)
    TextView txtPreviewDirection;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.box_preview_bottom_menu)
    View boxPreviewBottomMenu;
    @BindView(R.id.btn_add_back)
    View btnAddBack;

    @BindView(R.id.box_crop_bottom_menu)
    View boxCropBottomMenu;

    public CameraBottomMenuView(Context context) {
        this(context, null);
    }

    public CameraBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view itself, then binds the annotated fields against that
        // tree.
        View v = inflate(context, R.layout.view_camera_bottom_menu, this);
        ButterKnife.bind(this, v);
    }

    /**
     * Call after construction and before the first click.
     */
    public void initialize(BaseActivity activity,
                           ButtonClickState buttonClickState,
                           BottomMenuListener listener,
                           String entryTag) {
        // BaseView 에 선언된 activity 필드
        this.activity = activity;
        this.buttonState = buttonClickState;
        this.listener = listener;
        this.entryTag = entryTag;
    }

    public void updateUIToCamera(CardImage.Direction direction) {
        int uploadCnt = SelectionStore.get().size();
        // Finish appears only when the selection store holds items, but on the back side it is
        // always hidden; for example, 2 selected with BACK leaves it GONE.
        btnFinish.setVisibility(uploadCnt > 0 ? VISIBLE : GONE);
        if (direction == CardImage.Direction.BACK) {
            btnFinish.setVisibility(View.GONE);
        }

        boxCameraBottomMenu.setVisibility(VISIBLE);
        boxPreviewBottomMenu.setVisibility(GONE);
        boxCropBottomMenu.setVisibility(GONE);
    }

    public void updateUIToPreview() {
        // Preview and crop modes switch only the group boxes and do not touch the finish button or
        // direction text.
        boxCameraBottomMenu.setVisibility(GONE);

        boxPreviewBottomMenu.setVisibility(VISIBLE);
        boxCropBottomMenu.setVisibility(GONE);
    }

    public void updateUIToCrop() {
        boxCameraBottomMenu.setVisibility(GONE);
        boxPreviewBottomMenu.setVisibility(GONE);

        boxCropBottomMenu.setVisibility(VISIBLE);
    }

    public void setCompleteCount(int count) {
        // Unlike updateUIToCamera this ignores direction: 0 hides finish, and 3 shows the text "3"
        // with finish visible.
        txtUploadCount.setText(String.valueOf(count));
        btnFinish.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setGalleryVisible(boolean visible) {
        btnGallery.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showCameraHighlight(boolean show) {
        btnCameraHighlight.setVisibility(show ? View.VISIBLE : GONE);
    }

    public void setTxtDirection(int position) {
        // Only positions 0 and 1 change the text; any other value keeps both labels as they were.
        switch (position) {
            // 0 : 앞면
            case 0:
                txtDirection.setText(R.string.word_front_photo);
                txtPreviewDirection.setText(R.string.word_front_photo);
                break;
            // 1 : 뒷면
            case 1:
                txtDirection.setText(R.string.word_back_photo);
                txtPreviewDirection.setText(R.string.word_back_photo);
                break;
        }

    }

    public void setTxtNext(int direction) {
        // The argument goes to setText(int), so it must be a string resource id.
        btnNext.setText(direction);
    }

    public void showBtnAddBack(boolean show) {
        btnAddBack.setVisibility(show ? View.VISIBLE : GONE);
    }

    @OnClick(R.id.btn_finish)
    void onClickFinish() {
        // Finish, camera and gallery are all blocked by the camera flag.
        if (buttonState.isButtonClickedOnCamera()) {
            return;
        }

        if (listener != null) {
            listener.onClickFinish();
        }
    }

    @OnClick(R.id.btn_camera)
    void onClickCamera() {
        if (buttonState.isButtonClickedOnCamera()) {
            return;
        }

        // logger, tracker
        LoggerData loggerData = new LoggerData("scan", "scanView", "scanButton");
        // The entry tag given to initialize is attached to the scan log entry, which is sent even
        // when no listener is set.
        loggerData.getData().addPayload(new EntryPayload(entryTag));
        AnalyticsLogger.log(loggerData);
        AnalyticsTracker.logCustom("camera",
                "EventCount", "take");

        if (listener != null) {
            listener.onClickCamera();
        }
    }

    @OnClick(R.id.btn_gallery)
    void onClickGallery() {
        if (buttonState.isButtonClickedOnCamera()) {
            return;
        }

        if (listener != null) {
            listener.onClickGallery();
        }
    }

    @OnClick(R.id.btn_add_back)
    void onClickAddBack() {
        // Add-back checks no flag, so it forwards even while a mode flag is set.
        if (listener != null) {
            listener.onClickAddBack();
        }
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        // Next and retake are blocked by the preview flag; the analytics event is sent only when
        // the click gets past this check.
        if (buttonState.isButtonClickedOnPreview()) {
            return;
        }

        AnalyticsTracker.logCustom("camera",
                "EventCount", "complete");

        if (listener != null) {
            listener.onClickNext();
        }
    }

    @OnClick(R.id.btn_retake)
    void onClickRetake() {
        if (buttonState.isButtonClickedOnPreview()) {
            return;
        }

        AnalyticsTracker.logCustom("camera",
                "EventCount", "retake");
        
        if (listener != null) {
            listener.onClickRetake();
        }
    }

    @OnClick(R.id.btn_apply)
    void onClickApply() {
        // Apply and cancel are blocked by the crop flag.
        if (buttonState.isButtonClickedOnCrop()) {
            return;
        }

        if (listener != null) {
            listener.onClickCropApply();
        }
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        if (buttonState.isButtonClickedOnCrop()) {
            return;
        }

        if (listener != null) {
            listener.onClickCropCancel();
        }
    }

    /**
     * 회전에 대한 UI 애니메이션 적용
     *
     * @param recentRotationAngle 적용할 회전 각도
     */
    public void rotation(int recentRotationAngle) {
        // Only these three views are rotated; the preview direction text and the other buttons
        // keep their angle.
        txtDirection.setRotation(recentRotationAngle);
        btnGallery.setRotation(recentRotationAngle);
        btnFinish.setRotation(recentRotationAngle);

        // 애니메이션을 위한 Alpha 적용
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        if(txtDirection.getVisibility() == VISIBLE){
            txtDirection.startAnimation(alphaAnimation);
        }
        if(btnGallery.getVisibility() == View.VISIBLE){
            btnGallery.startAnimation(alphaAnimation);
        }
        if(btnFinish.getVisibility() == View.VISIBLE){
            btnFinish.startAnimation(alphaAnimation);
        }
    }
}
