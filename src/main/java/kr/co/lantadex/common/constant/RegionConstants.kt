/*
 * Groups three compile-time string constants for region, language and service-domain values.
 */
package kr.co.lantadex.common.constant

object RegionConstants {
    const val REGION_KOREA = "kr"
    const val LANGUAGE_KO = "ko"
    const val SERVICE_DOMAIN_KOREA = "korea"
}
