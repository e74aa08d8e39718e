package kr.co.lantadex.data.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.lantadex.data.remote.response.ErrorHandler.HttpResponseCode
import com.lantadex.util.StringUtils
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.network.NetworkMonitor

/**
 * [Response] 에러 발생 시 처리하기 위한 exception
 */
open class ResponseException(val response: Response) : RuntimeException(response.message) {
    /**
     * The side effects run on construction, so just creating this exception can broadcast or open
     * screens, even if it is never thrown.
     */
    init {
        handleResponseCode()
    }

    /**
     * 로그인이 필요한 API 호출 및 앱의 업데이트 유도
     * "require_authorize" 로그인이 필요한 API 호출 시
     * "require_update" 업데이트가 필요한
     * [HttpResponseCode.GONE] 메시지가 있을 경우 업데이트 안내
     * "503" 서버 상태 갱신
     */
    private fun handleResponseCode() {
        // Codes are strings, so HTTP statuses are compared through toString(). Any code not listed
        // here does nothing.
        when (response.code) {
            "require_authorize", HttpResponseCode.UNAUTHORIZED.code.toString() -> EventBus.broadcast(9002)
            "require_update" -> ActivityStarter.showUpdateDeeplinkActivity(BaseApplication.get(), response.message)
            // The update screen opens for this code only when there is a message to show.
            HttpResponseCode.GONE.code.toString() -> if (StringUtils.isNotNullNorEmpty(response.message)) ActivityStarter.showUpdateDeeplinkActivity(BaseApplication.get(), response.message)
            "503" -> NetworkMonitor.updateServerStatus(false, response.message)
        }
    }

    /**
     * errors를 순회하며 type(error key)이 있는지 확인
     *
     * @param field errors 안의 필드명 ( fail, error 등등 )
     * @param type  정의된 error key
     * @return true - type가 있을 경우 false는 없는 경우
     */
    fun findError(field: String, type: String): Boolean {
        // errors must be an object that maps field to an array of objects. Any other shape makes
        // the asJson* casts throw IllegalStateException.
        val errors: JsonElement? = response.errors
        if (errors != null && !errors.isJsonNull) {
            val jsonObject = errors.asJsonObject
            val fieldElement = jsonObject[field]
            if (fieldElement != null && !fieldElement.isJsonNull) {
                val fieldArr: JsonArray? = fieldElement.asJsonArray
                if (fieldArr != null && !fieldArr.isJsonNull) {
                    for (error in fieldArr) {
                        // Returns on the first entry that has a non-null value under type.
                        val typeElement = error.asJsonObject[type]
                        if (typeElement != null && !typeElement.isJsonNull) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    fun equalCode(code: String): Boolean {
        return code == response.code
    }

    fun isNotFound(): Boolean {
        return HttpResponseCode.NOT_FOUND.code.toString() == response.code
    }

    /**
     * True both when errors is absent and when it is an explicit JSON null.
     */
    fun checkErrorNull(): Boolean {
        val errors = response.errors
        return errors == null || errors.isJsonNull
    }
}
