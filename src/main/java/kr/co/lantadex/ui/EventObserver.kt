package kr.co.lantadex.ui

import androidx.lifecycle.Observer

/**
 * 이벤트를 처리되지 않은 컨텐츠만 처리하기 위한 Observer.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * Already handled events are ignored, as is null content.
     */
    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
