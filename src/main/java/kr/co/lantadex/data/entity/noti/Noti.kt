/*
 * Models one push notification that is read from JSON through Gson field names and passed between
 * components as a Parcelable. Raw fields such as category, action and id feed derived properties
 * that classify the notice, parse its id and choose a localized title. Identity rests only on
 * pushNotiId, a random non-negative number assigned at construction. The companion builds two
 * marker instances: one flagged as multiple and one carrying the reserved clear id.
 */
package kr.co.lantadex.data.entity.noti

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.random.Random
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.GeneralConstants
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class Noti : AbstractParcel() {
    var isMultiple: Boolean = false
    /**
     * Random.nextInt(Int.MAX_VALUE) yields 0 to Int.MAX_VALUE - 1, so a generated id never equals
     * CLEAR_NOTI_ID (-1).
     */
    var pushNotiId = Random.nextInt(Int.MAX_VALUE)

    var id: String? = null
    var title: String? = null
    var category: String? = null
    var action: String? = null
    var badge: Int? = null
    var args: NotiArgs? = null
    var button: NotiButton? = null

    @SerializedName("adsreview")
    var adsReview: String? = null

    @SerializedName("expanded_image_url")
    var expandedImageUrl: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("image_shape")
    var imageShape: String = IMAGE_RECTANGLE

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("service_type")
    var serviceType: String? = null
        private set

    @SerializedName("headline")
    var headline: String? = null

    @SerializedName("created_at")
    var createdAt: Date? = null

    @SerializedName("updated_at")
    var updatedAt: Date? = null

    @SerializedName("confirmed_at")
    var confirmedAt: Date? = null

    var sound: String = SOUND_NONE

    val isAdvertisement: Boolean
        get() = ("ad" == category)

    /**
     * Falls back to 0 when id is null or not a decimal number: "42" gives 42, and "abc" gives 0.
     */
    val longId: Long
        get() = if (id == null) 0 else id!!.toLongOrNull() ?: 0

    /**
     * True for every action other than "messenger_room", including a null action.
     */
    val isDefaultNoti: Boolean
        get() = ("messenger_room" != action)

    /**
     * Only action, category and title are checked; id and args may be absent on a valid notice.
     */
    val isValid: Boolean
        get() = (!StringUtils.isEmpty(action) && !StringUtils.isEmpty(category) && !StringUtils.isEmpty(title))

    val contentTitle: String
        get() {
            // Known categories map to fixed string resources, and the rest are matched by prefix:
            // "live_feed" gives the news title, and an unmatched "poll" gives the app name. The
            // return inside let leaves the getter directly, so the fallback to
            // GeneralConstants.APP_NAME applies only when category is null.
            return category?.let { category ->
                val titleId = when(category) {
                    "new_message" -> R.string.notification_title_new_message
                    "relation_request_received" -> R.string.notification_title_news
                    "notice" -> R.string.notification_title_notice
                    "remember_now" -> R.string.word_remember_now
                    "birthday_users" -> R.string.notification_title_news

                    "job_offer_received" -> R.string.notification_title_job_offer
                    "job_offer_message_received" -> R.string.notification_title_job_offer_message_received
                    "job_offer_message_reply_received" -> R.string.notification_title_job_offer_message_reply_received
                    "card_uncertificated" -> R.string.notification_title_card_uncertificated
                    "card_processed_defer" -> R.string.notification_title_card_processed_defer
                    "card_processed_complete" -> R.string.notification_title_card_processed_complete

                    // Ads
                    "ad" -> when(category) {
                        else -> R.string.app_name_prod
                    }

                    // Etc
                    else -> if(category.startsWith("live")) {
                        R.string.notification_title_news
                    } else if(category.startsWith("team")) {
                        R.string.word_sharebook
                    } else if(category.startsWith("gathering")) {
                        R.string.word_gathering
                    } else if(category.startsWith("community")) {
                        R.string.word_community
                    } else {
                        R.string.app_name_prod
                    }
                }

                return ResourceUtil.getString(titleId)
            } ?: GeneralConstants.APP_NAME
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Noti> = GsonCreator(Noti::class.java)

        const val IMAGE_RECTANGLE = "rectangle"
        const val IMAGE_SQUARE = "square"
        const val IMAGE_CIRCLE = "circle"

        const val SOUND_NONE = ""
        const val SOUND_DEFAULT = "default"

        const val INTENT_KEY = "NOTI_INTENT_KEY"
        const val CLEAR_NOTI_ID = -1

        /**
         * The result still gets its own random pushNotiId, so it is unequal to every other
         * instance.
         */
        fun buildMultipleNoti(): Noti {
            val noti = Noti()
            noti.isMultiple = true
            return noti
        }

        /**
         * Every instance returned here equals every other clear instance, because they share
         * pushNotiId -1.
         */
        @JvmStatic
        fun buildClearNoti(): Noti {
            val noti = Noti()
            noti.pushNotiId = CLEAR_NOTI_ID
            return noti
        }
    }

    /**
     * Compares only pushNotiId, so instances with different content but the same id count as
     * equal, while two separate parses of one payload do not.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Noti) {
            this.pushNotiId == other.pushNotiId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return pushNotiId
    }
}
