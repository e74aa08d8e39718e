package kr.co.lantadex.ui.camera.capture.rotation;

/**
 * 사진 이미지를 회전한 정보를 트래킹 하기 위한 트랙커.
 * (기능 구현을 위해 필요한 속성들을 관리함.)
 */
public class RotationTracker {

    private int initialAngle;
    private int rotatedAngle;
    private boolean rotatedAutomatically;

    public RotationTracker() {
        initialAngle = 0;
        rotatedAngle = 0;
        rotatedAutomatically = false;
    }

    /**
     * 초기 회전 값을 설정한다.
     * @param angle 360 미만
     */
    public void setInitialAngle(int angle) {
        // Also resets rotatedAngle, so isRotated() is false right after this call.
        checkAngle(angle);
        initialAngle = angle;
        rotatedAngle = angle;
    }

    public int getRotatedAngle() {
        return rotatedAngle;
    }

    /**
     * 초기 회전값과 다른 지 여부 체크
     * @return true if rotated
     */
    public boolean isRotated() {
        return initialAngle != rotatedAngle;
    }

    /**
     * 회전 값을 설정한다.
     * @param angle 360 미만
     */
    public void setRotatedAngle(int angle) {
        checkAngle(angle);
        rotatedAngle = angle;
    }

    /**
     * 회전 횟수를 반환한다.
     * @return 90도 단위의 회전 횟수
     */
    public int getRotationCount() {
        int angleDelta = computeRotationDelta();
        // Example: initial 270, rotated 90 gives delta 180, so 2 turns. A delta that is not a
        // multiple of 90 is truncated.
        return angleDelta / 90;
    }

    /**
     * 현재 이미지가 자동으로 회전되었는지 여부 확인
     * @return true if rotated automatically
     */
    public boolean isAutoRotated() {
        return rotatedAutomatically;
    }

    /**
     * 현재 이미지이 자동으로 회전되었음으로 표시
     */
    public void autoRotated() {
        rotatedAutomatically = true;
    }

    /**
     * 가로 방향인지 여부 체크
     * @return true if landscape
     */
    public boolean isLandscape() {
        // 0 and 180 return true; 90 and 270 return false.
        return rotatedAngle % 180 == 0;
    }

    /**
     * 클리어
     */
    public void clear() {
        initialAngle = 0;
        rotatedAngle = 0;
        rotatedAutomatically = false;
    }

    /**
     * 초기 각도와 회전 각도간의 차이를 계산
     * @return 초기 각도에서 회전 각도까지의 차이
     */
    private int computeRotationDelta() {
        int delta;
        if (initialAngle <= rotatedAngle) {
            delta = rotatedAngle - initialAngle ;
        } else {
            // Wraps past 360 so the delta counts forward from the initial angle. Example: initial
            // 270, rotated 0 gives 90.
            delta = rotatedAngle + 360 - initialAngle;
        }

        return delta;
    }

    /**
     * 각도 값 검사
     * @param angle 360 이상 안됨.
     */
    private void checkAngle(int angle) {
        if (angle >= 360) {
            throw new IllegalArgumentException("rotation angle must be less than 360");
        }
    }

    // copy the current state
    public RotationTracker(RotationTracker that) {
        this.initialAngle = that.initialAngle;
        this.rotatedAngle = that.rotatedAngle;
        this.rotatedAutomatically = that.rotatedAutomatically;
    }

}
