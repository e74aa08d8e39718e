/*
 * Holds contact save options: a hashmark flag, a photo choice and a name-pattern index from 0 to
 * 4. It converts them to on-screen titles and to the string values used in Google settings.
 * Instances come either from session preferences or from a list of Setting tags, and the Google
 * parsing reads the same strings the converters write, so these values round-trip.
 */
package kr.co.lantadex.ui.more.sync.entity

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.util.ResourceUtil

class ContactOption(
        var hashmark: Boolean = false,
        var imageOption: IMAGE = IMAGE.TEXT_ONLY,
        var namePattern: Int = 0) {

    enum class IMAGE {
        TEXT_ONLY,
        BC_IMAGE,
        AVATAR_IMAGE;
    }

    fun toImageOptionTitle() = when (imageOption) {
        IMAGE.TEXT_ONLY -> ResourceUtil.getString(R.string.contact_sync_save_option_image_1)
        IMAGE.BC_IMAGE -> ResourceUtil.getString(R.string.contact_sync_save_option_image_2)
        IMAGE.AVATAR_IMAGE -> ResourceUtil.getString(R.string.contact_sync_save_option_image_3)
    }

    /*구글 옵션 값*/
    fun toImageOptionGoogle() = when (imageOption) {
        IMAGE.TEXT_ONLY -> "none"
        IMAGE.BC_IMAGE -> "card"
        IMAGE.AVATAR_IMAGE -> "profile"
    }

    /**
     * Indexes 0 to 4 map to a title; any other index gives an empty string.
     */
    fun toNamePatternTitle() = when (namePattern) {
        0 -> ResourceUtil.getString(R.string.array_contact_sync_name_option_1)
        1 -> ResourceUtil.getString(R.string.array_contact_sync_name_option_2)
        2 -> ResourceUtil.getString(R.string.array_contact_sync_name_option_3)
        3 -> ResourceUtil.getString(R.string.array_contact_sync_name_option_4)
        4 -> ResourceUtil.getString(R.string.array_contact_sync_name_option_5)
        else -> ""
    }

    /*구글 옵션 값*/
    fun toNamePatternGoogle() = when (namePattern) {
        // Out-of-range indexes fall back to the plain name pattern, whereas the title for such an
        // index is empty.
        0 -> GOOGLE_PATTERN_0
        1 -> GOOGLE_PATTERN_1
        2 -> GOOGLE_PATTERN_2
        3 -> GOOGLE_PATTERN_3
        4 -> GOOGLE_PATTERN_4
        else -> GOOGLE_PATTERN_0
    }

    /*구글설정 옵션 값*/
    companion object {

        fun newMobileContactOption(): ContactOption {
            // IMAGE.valueOf throws IllegalArgumentException if the stored photo option is not
            // exactly the name of an enum constant.
            return ContactOption(SessionPreferences.CONTACT_SYNC_HASHMARK_OPTION(),
                    IMAGE.valueOf(SessionPreferences.CONTACT_SYNC_PHOTO_OPTION()),
                    SessionPreferences.CONTACT_SYNC_NAME_OPTION())
        }

        /**
         * Starts from the defaults (no hashmark, text only, pattern 0) and applies each known tag
         * in list order, so a repeated tag keeps its last value and unknown tags are ignored.
         * Unrecognised values fall back to TEXT_ONLY or pattern 0, and the hashmark is true only
         * when its value reads "true", ignoring case. Example: google_image_type "card" and
         * google_designation_pattern "name(company)" give BC_IMAGE and pattern 4.
         */
        fun newGoogleContactOption(settings: List<Setting>): ContactOption {
            val contactOptions = ContactOption()

            settings.forEach { opt ->
                when (opt.tag) {
                    "google_hashmark_prefix" -> contactOptions.hashmark = opt.value.toBoolean()
                    "google_image_type" -> contactOptions.imageOption = when (opt.value) {
                        "profile" -> IMAGE.AVATAR_IMAGE
                        "card" -> IMAGE.BC_IMAGE
                        "none" -> IMAGE.TEXT_ONLY
                        else -> IMAGE.TEXT_ONLY
                    }
                    "google_designation_pattern" -> contactOptions.namePattern = when (opt.value) {
                        GOOGLE_PATTERN_0 -> 0
                        GOOGLE_PATTERN_1 -> 1
                        GOOGLE_PATTERN_2 -> 2
                        GOOGLE_PATTERN_3 -> 3
                        GOOGLE_PATTERN_4 -> 4
                        else -> 0
                    }
                }
            }
            return contactOptions
        }

        /**
         * Pattern index n corresponds to GOOGLE_PATTERN_n in both directions.
         */
        const val GOOGLE_PATTERN_0 = "name"
        const val GOOGLE_PATTERN_1 = "name+position"
        const val GOOGLE_PATTERN_2 = "name+position(company)"
        const val GOOGLE_PATTERN_3 = "company+name+position"
        const val GOOGLE_PATTERN_4 = "name(company)"


        /**
         * Maps a selected image-type id to its option; any other id gives TEXT_ONLY.
         */
        fun getImageOption(id: Int): IMAGE {
            return when (id) {
                R.id.action_image_type1 -> IMAGE.TEXT_ONLY
                R.id.action_image_type2 -> IMAGE.BC_IMAGE
                R.id.action_image_type3 -> IMAGE.AVATAR_IMAGE
                else -> IMAGE.TEXT_ONLY
            }
        }
    }

}
