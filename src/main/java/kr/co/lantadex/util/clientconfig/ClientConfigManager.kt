package kr.co.lantadex.util.clientconfig

import com.google.gson.JsonParser

import java.io.IOException

import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.helper.config.ClientConfigFetcher
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.entity.clientconfig.ClientConfig
import kr.co.lantadex.data.entity.clientconfig.ClientConfigCondition
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.data.retrofit.service.config.ClientConfigService
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.AppInfo

object ClientConfigManager {

    private val remoteSource =
        ClientConfigFetcher(MainApiFactory.getInstance(ClientConfigService::class.java))
    private val defaults = ClientConfigDefaults()

    /**
     * 최신 클라이언트 컨피그를 받아 저장하는 함수
     */
    @JvmStatic
    @Throws(IOException::class)
    fun initialize() {
        // On a null fetch result nothing is written, so the previously stored config stays in use.
        val jsonString = (remoteSource.get() ?: return).toString()
        SessionPreferences2.put("CLIENT_CONFIG", jsonString)
    }

    /**
     * Falls back to the local default only when the key's array is absent. Parse or conversion
     * failures are reported and return null, not the default.
     */
    @JvmStatic
    fun <T> getConfig(key: ClientConfigArgumentKey, clazz: Class<T>): T? {
        try {
            // 클라이언트 컨피그 데이터 받아서 저장한 값
            val jsonString = SessionPreferences2.getString("CLIENT_CONFIG")

            // JSON String 을 JsonObject 로 파싱 후 key 값으로 Json Array 만 get
            val jsonArray = jsonString
                ?.let { JsonParser.parseString(it) }
                ?.asJsonObject
                ?.getAsJsonArray(key.value)

            // Json Array 가 Null 인 경우 기본 설정 리턴
            // 로컬 ClientConfigDefaults 에 정의되어 있는 기본값
            if (jsonArray == null) return (defaults.getValue(key) as? T)

            // Json Array 을 설정 데이터 리스트로 변환
            val clientConfigs = jsonArray.map {
                ClientConfig(
                    it.asJsonObject["condition"]?.let { condition ->
                        GsonHolder.gson.fromJson(condition, ClientConfigCondition::class.java)
                    },
                    GsonHolder.gson.fromJson(it.asJsonObject["value"], clazz)
                )
            }


            // The user hash is the stored ID modulo 100. For example, ID 12345 gives 45, and a
            // missing ID gives 0.
            return clientConfigs
                .filterValuesByConditions(SessionPreferences2.getLong("ID", 0L) % 100)
        } catch (e: Exception) {
            if (AppInfo.isDebugMode()) e.printStackTrace()
            CrashReporter.recordException(e)
        }

        // 문제 발생 시 null 반환
        return null
    }

    /**
     * A conditional entry matches only when both bounds are present; the range is half-open, so
     * gte 0 and lt 50 covers 0–49. An entry with one bound never matches and is not treated as
     * unconditional.
     */
    private fun <T> List<ClientConfig<T>>.filterValuesByConditions(userHash: Long): T? {
        // 조건에 맞는 설정 값 반환
        return find { it.condition?.userHashGte?.let { gte -> userHash >= gte } == true && it.condition?.userHashLt?.let { lt -> userHash < lt } == true }?.value
        // 조건이 없는 기본 설정 값 반환
            ?: find { it.condition == null }?.value
            // 모두 없는 경우 null 반환
    }
}
