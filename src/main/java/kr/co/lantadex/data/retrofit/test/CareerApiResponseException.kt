/*
 * Builds an exception that carries a response code and reacts to that code in its constructor. An
 * unauthorized code broadcasts a fixed event id on the EventBus. A gone code opens the update
 * deeplink screen with the message, but only when the message is non-empty.
 */
package kr.co.lantadex.data.retrofit.test

import com.lantadex.util.StringUtils
import kr.co.lantadex.data.event.EventBus
import com.lantadex.data.remote.response.ErrorHandler.HttpResponseCode
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.util.ActivityStarter

class CareerApiResponseException(val code: Int, message: String?) : RuntimeException(message) {
    init {
        // Reacts to the response code as soon as the exception is created
        handleResponseCode()
    }

    private fun handleResponseCode() {
        when (code) {
            HttpResponseCode.UNAUTHORIZED.code -> {
                EventBus.broadcast(9002)
            }
            HttpResponseCode.GONE.code -> {
                if (StringUtils.isNotNullNorEmpty(message)) {
                    ActivityStarter.showUpdateDeeplinkActivity(BaseApplication.get(), message)
                }
            }
        }
    }
}
