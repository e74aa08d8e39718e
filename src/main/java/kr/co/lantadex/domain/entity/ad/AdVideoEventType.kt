package kr.co.lantadex.domain.entity.ad

/**
 * Each event's rawText is its lowercase snake_case string form.
 */
enum class AdVideoEventType(val rawText: String) {
    CLICK("click"),
    START_PLAYING("start_playing"), // 실제 영상이 재생된 시작 시간
    FINISH_PLAYING("finish_playing"), // 실제 영상이 재생된 종료 시간
    MORE("more"),
    EXIT("exit"),
    SYSTEM_ERROR("system_error")
}
