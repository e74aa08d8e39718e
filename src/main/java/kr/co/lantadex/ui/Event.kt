package kr.co.lantadex.ui

/**
 * 이벤트 처리를 위한 클래스.
 * LiveData 관찰자가 이벤트가 처리되었는지 여부에 따라 자신만 호출될 수 있도록 한다.
 */
class Event<out T>(private val content: T) {

    /**
     * Set on first read; content is handed out once per Event.
     */
    private var handled = false

    /**
     * 컨텐츠를 처리되지 않은 컨텐츠를 반환한다.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
