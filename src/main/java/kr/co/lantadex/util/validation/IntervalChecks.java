package kr.co.lantadex.util.validation;

public class IntervalChecks {

    /**
     * 기준 시각 now(밀리초)로부터 현재까지 경과한 시간이 intervalInSeconds 초 이상인지 알려주는 함수.
     *
     * true를 반환할 경우, 지정한 시간 이상이 지난 경우
     * false를 반환할 경우, 아직 지정한 시간이 지나지 않은 경우.
     */
    public static boolean passInterval(double now, double intervalInSeconds) {
        double currentTime = System.currentTimeMillis();

        // 기준 시각과 현재 시각 간의 시간 간격 계산 (밀리초)
        double elapsedTime = currentTime - now;

        return (elapsedTime / 1000.0) >= intervalInSeconds;
    }
}
