package kr.co.lantadex.ui.camera.capture;

import kr.co.lantadex.data.entity.card.CardImage;

/**
 * state starts as CAMERA (0) and direction starts as null. isUndefined() reports true until
 * front() or back() is called.
 */
public class CameraScreenState {

    public static final int CAMERA = 0;
    public static final int PREVIEW = 1;
    public static final int CROP = 2;

    private int state;
    private CardImage.Direction direction;                      // 앞,뒤 상태를 의미한다.
    private ScreenUiCallback listener;                          // 콜백

    // state 와 별개되어야 함.
    public int getState() {
        return state;
    }

    public CardImage.Direction getDirection() {
        return direction;
    }

    // state 와 별개되어야 함.
    public boolean isFront() {
        return CardImage.Direction.FRONT.equals(direction);
    }

    // state 와 별개되어야 함.
    public boolean isBack() {
        return CardImage.Direction.BACK.equals(direction);
    }

    // state 와 별개되어야 함.
    public boolean isUndefined() {
        return !isFront() && !isBack();
    }

    public void setListener(ScreenUiCallback listener) {
        this.listener = listener;
    }

    // state 와 별개되어야 함.
    public void front() {
        direction = CardImage.Direction.FRONT;

    }


    // state 와 별개되어야 함.
    public void back() {
        direction = CardImage.Direction.BACK;
    }


    /**
     * Changes state without calling the listener. Use the screen* methods when the UI must follow.
     */
    public void stateCamera() {
        this.state = CAMERA;
    }

    public void statePreview() {
        this.state = PREVIEW;
    }

    public void screenPreview() {
        this.state = PREVIEW;
        updateUI();

    }

    public void screenCamera() {
        this.state = CAMERA;
        updateUI();

    }

    public void screenCrop() {
        this.state = CROP;
        updateUI();
    }

    /**
     * CameraScreenState 가 상태 업데이트를 하면, UI 를 업데이트 하는 함수 */
    public void updateUI() {
        // setListener must be called before any screen* or updateUI call, or this throws
        // NullPointerException. A state outside the three constants does nothing.
        switch (state) {
            case CAMERA:
                listener.updateUIToCamera();
                break;
            case PREVIEW:
                listener.updateUIToPreview();
                break;
            case CROP:
                listener.updateUIToCrop();
                break;
        }
    }

    /**
     * 화면 업데이트를 위해서 여러가지 UI 관련 CallBack 을 받아오기 위한
     * 콜백 인터페이스 */
    public interface ScreenUiCallback {
        void updateUIToCamera();
        void updateUIToPreview();
        void updateUIToCrop();
    }
}
