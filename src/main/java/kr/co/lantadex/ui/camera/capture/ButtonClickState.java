/*
 * Holds three independent click flags, one each for the camera, preview and crop screen modes, all
 * starting false. The bottom menu reads the matching flag before acting on a click and ignores the
 * click while it is set.
 */
package kr.co.lantadex.ui.camera.capture;

public class ButtonClickState {

    private boolean clickedOnCamera = false;
    private boolean clickedOnPreview = false;
    private boolean clickedOnCrop = false;

    public boolean isButtonClickedOnCamera() {
        return clickedOnCamera;
    }

    public void setButtonClickedOnCamera(boolean clickedOnCamera) {
        this.clickedOnCamera = clickedOnCamera;
    }

    public boolean isButtonClickedOnPreview() {
        return clickedOnPreview;
    }

    public void setButtonClickedOnPreview(boolean clickedOnPreview) {
        this.clickedOnPreview = clickedOnPreview;
    }

    public boolean isButtonClickedOnCrop() {
        return clickedOnCrop;
    }

    public void setButtonClickedOnCrop(boolean clickedOnCrop) {
        this.clickedOnCrop = clickedOnCrop;
    }
}
