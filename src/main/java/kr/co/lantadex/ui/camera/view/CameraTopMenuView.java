/*
 * Top bar of the camera screen with two button groups, one for the live camera and one for the
 * captured preview, switched by the updateUI methods; crop mode hides both. initialize must run
 * before the flash, crop, rotate or filter buttons are tapped, because each reads cameraUiState
 * first and returns early when its check is true. Taps are forwarded to a TopMenuListener, and the
 * flash button also cycles its own mode and icon through Flash.
 */
package kr.co.lantadex.ui.camera.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.camera.CameraHelper;
import kr.co.lantadex.ui.camera.capture.ButtonClickState;

public class CameraTopMenuView extends BaseView {

    @BindView(R.id.box_camera_top_menu)
    View boxCameraTopMenu;
    @BindView(R.id.box_preview_top_menu)
    View boxPreviewTopMenu;
    @BindView(R.id.btn_flash) ImageView btnFlash;
    @BindView(R.id.btn_filter) ImageView btnFilter;
    @BindView(R.id.btn_rotate) ImageView btnRotate;

    @BindDimen(R.dimen.half_large_neg)
    int small;

    private TopMenuListener listener;
    /**
     * Current flash mode, set to AUTO in initialize.
     */
    private Flash flash;
    private ButtonClickState cameraUiState;

    public CameraTopMenuView(Context context) {
        this(context, null);
    }

    public CameraTopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ButterKnife.bind(this, inflate(context, R.layout.view_camera_top_menu, this));
    }

    public void initialize(BaseActivity activity, ButtonClickState cameraUiState, TopMenuListener listener) {
        this.activity = activity;
        this.cameraUiState = cameraUiState;
        this.listener = listener;

        // Set flash menu and display
        flash = Flash.AUTO;
        // Hidden on devices without a flash, while the mode is still tracked.
        btnFlash.setVisibility(CameraHelper.hasFlash() ? VISIBLE : GONE);
        setBtnFlash(flash);
    }

    public Flash getFlash() {
        return flash;
    }

    public void updateUIToCamera() {
        boxCameraTopMenu.setVisibility(VISIBLE);
        boxPreviewTopMenu.setVisibility(GONE);
    }

    public void updateUIToPreview() {
        boxCameraTopMenu.setVisibility(GONE);
        boxPreviewTopMenu.setVisibility(VISIBLE);
    }

    public void updateUIToCrop() {
        boxCameraTopMenu.setVisibility(GONE);
        boxPreviewTopMenu.setVisibility(GONE);
    }

    public void setBtnFilter(boolean active) {
        // An alpha of 0.3 marks the filter as inactive; the button stays enabled.
        btnFilter.setAlpha(active ? 1.0f : 0.3f);
    }

    @OnClick(R.id.btn_close)
    void onClickClose() { if(listener != null) listener.onClickClose(); }

    @OnClick(R.id.btn_flash)
    public void onClickFlash() {
        // Checks the camera-side state, while the other gated buttons check the preview-side
        // state.
        if (cameraUiState.isButtonClickedOnCamera()) { return; }

        if (listener != null) {
            // The listener gets the next mode before the local field advances, so getFlash still
            // returns the old mode during the callback.
            listener.onClickFlash(flash.getNext());
        }

        flash = flash.getNext();
        setBtnFlash(flash);
    }

    private void setBtnFlash(Flash flash) {
        btnFlash.setImageResource(flash.getIcon());
    }

    @OnClick(R.id.btn_crop)
    protected void onClickCrop() {
        if (cameraUiState.isButtonClickedOnPreview()) { return; }

        // Only crop and filter taps are logged to analytics.
        AnalyticsTracker.logCustom("camera", "EventCount", "crop");

        if (listener != null) { listener.onClickCrop(); }
    }

    @OnClick(R.id.btn_rotate)
    protected void onClickRotate() {
        if (cameraUiState.isButtonClickedOnPreview()) { return; }

        if (listener != null) {
            listener.onClickRotate();
        }
    }
    @OnClick(R.id.btn_filter)
    protected void onClickFilter(View v) {
        if (cameraUiState.isButtonClickedOnPreview()) { return; }

        AnalyticsTracker.logCustom("camera", "EventCount", "filter");

        if (listener != null) { listener.onClickFilter(v); }
    }

    public enum Flash {
        AUTO(Camera.Parameters.FLASH_MODE_AUTO, R.drawable.icon_flashauto_m),
        OFF(Camera.Parameters.FLASH_MODE_OFF, R.drawable.icon_flashoff_m),
        /**
         * ON uses torch mode, so the light stays on instead of firing only at capture.
         */
        ON(Camera.Parameters.FLASH_MODE_TORCH, R.drawable.icon_flash_m);


        private String mode;
        private int icon;

        Flash(String mode, int icon) {
            this.mode = mode;
            this.icon = icon;
        }

        public String getMode() {
            return mode;
        }

        public int getIcon() {
            return icon;
        }

        public Flash getNext(){
            Flash[] values = values();
            // Cycles in declaration order, AUTO, OFF, ON and back to AUTO. For ON, (2 + 1) % 3 =
            // 0.
            return values[(ordinal() + 1) % values.length];
        }
    }

    public interface TopMenuListener {
        void onClickClose();
        void onClickRotate();
        void onClickFlash(Flash flash);
        void onClickCrop();
        void onClickFilter(View btnFilter);

    }
}
