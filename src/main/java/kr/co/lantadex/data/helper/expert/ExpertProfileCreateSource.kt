/*
 * Origins of a profile creation, sent lowercase, e.g. CAREER becomes "career".
 */
package kr.co.lantadex.data.helper.expert

import java.util.Locale

enum class ExpertProfileCreateSource {
    PROFILE,
    CAREER,
    COMMUNITY,
    ;

    fun toParam(): String = this.name.lowercase(Locale.US)
}
