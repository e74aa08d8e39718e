/*
 * Resolves a raw effect string to a banner effect by exact, case-sensitive value match.
 */
package kr.co.lantadex.domain.entity.ad

enum class AdBannerEffectType(val value: String) {
    TOOLTIP("tooltip"), VIDEO_AD("video_ad"), NOTHING("nothing");

    companion object {
        fun from(value: String?): AdBannerEffectType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }

            // Null or unknown input means no effect.
            return NOTHING
        }
    }
}
