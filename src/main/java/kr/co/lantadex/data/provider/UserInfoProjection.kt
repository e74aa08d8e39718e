/*
 * Names seven user-info fields and builds a fresh array of their enum names, in declaration order,
 * on each access.
 */
package kr.co.lantadex.data.provider

enum class UserInfoProjection {
    USER_ID,
    EMAIL_ID,
    REGION,
    LANGUAGE,
    SERVICE_DOMAIN,
    OS,
    APP_VERSION;

    companion object {
        val projections: Array<String> get() {
            return values().map { it.name }.toTypedArray()
        }
    }
}
