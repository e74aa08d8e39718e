/*
 * Wraps a raw config string and derives its exposure type at construction.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

data class RemoteConfigNotificationsTopExposure(val value: String? = null) {
    val topExposureType = TopExposureType.from(value)
}
