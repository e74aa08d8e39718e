/*
 * Back-button handling for camera screens, driven by the numeric state of cardDirection. In state
 * 0 it returns from a shown front or back view to the preview, or else asks to close. State 2
 * cancels cropping, and any other state asks to close. The close prompt's finish button leads to
 * onClickFinish.
 */
package kr.co.lantadex.ui.camera.activity.base;

import android.content.DialogInterface;

import kr.co.lantadex.R;
import kr.co.lantadex.util.decoration.DialogFactory;

public abstract class CameraActivity extends BaseCameraActivity {
    @Override
    public void onBackPressed() {

        switch (cardDirection.getState()) {
            case 0:
                if (isFrontOrBackShown()) {
                    cardDirection.screenPreview();
                } else {
                    setupViews();
                }
                break;
            case 2:
                onClickCropCancel();
                break;
            default:
                setupViews();
                break;
        }
    }
    /**
     * Despite its name, this shows the confirm-close dialog, so an override changes what back does
     * in state 0 and in unmatched states.
     */
    protected void setupViews() {
        showDialog(DialogFactory.create(appContext, R.string.camera_confirm_close, this::openMarketAndFinish, R.string.word_finish, R.color.secondary100, R.string.camera_continue, R.color.secondary100, 0));
    }

    private void openMarketAndFinish(DialogInterface dialogInterface, int i) {
        onClickFinish();
    }

    @Override
    protected void initState() {
        super.initState();
        // Runs after the base reset so the direction ends in the camera state.
        cardDirection.stateCamera();
    }
}
