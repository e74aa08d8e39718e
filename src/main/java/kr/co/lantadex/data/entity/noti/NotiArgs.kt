/*
 * Holds the target parameters attached to a notification, decoded from snake_case JSON keys and
 * parcelled through GsonCreator in the same way as Noti. Most ids are Long fields that default to
 * 0 when the key is missing, while the nullable ones keep absence distinguishable. roomId gives a
 * numeric view over the string room id.
 */
package kr.co.lantadex.data.entity.noti

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

@Suppress("PropertyName")
class NotiArgs: AbstractParcel() {
    var secure: Boolean = false

    var url: String? = null
    var entry: String? = null
    var campaign: String? = null

    /**
     * This id is nullable, unlike postId and the other ids that default to 0, so a missing member
     * can be told apart from member 0.
     */
    @SerializedName("member_id")
    var memberId: Long? = null

    @SerializedName("member_name")
    var memberName: String? = null

    @SerializedName("post_id")
    var postId: Long = 0

    @SerializedName("reply_id")
    var replyId: Long = 0

    @SerializedName("reply_cursor")
    var replyCursor: String? = null

    @SerializedName("parent_reply_id")
    var parentReplyId: Long = 0

    @SerializedName("parent_reply_cursor")
    var parentReplyCursor: String? = null

    @SerializedName("community_id")
    var communityId: Long = 0

    @SerializedName("post_ids")
    var postIds: List<Long>? = null

    @SerializedName("stack_ids")
    var stackIds: List<Long>? = null

    @SerializedName("team_book_id")
    var teamBookId: Long = 0

    /**
     * The value from "room_id" is kept as a String, and roomId reads and writes it as a number.
     */
    @SerializedName("room_id")
    var messengerRoomId: String? = null

    @SerializedName("request_card_id")
    var requestCardId: Long? = null

    @SerializedName("request_card_ids")
    var requestCardIds: List<Long>? = null

    @SerializedName("card_ids")
    var cardIds: List<Long>? = null

    @SerializedName("open_profile_fill_request_id")
    var fillRequestId: Long = 0

    @SerializedName("team_id")
    var teamId: Long = 0

    @SerializedName("user_ids")
    var userIds: List<Long>? = null

    @SerializedName("banner_id")
    var bannerId: Long? = null

    @SerializedName("post_profile_id")
    var postProfileId: Long = 0

    @SerializedName("post_profile_type")
    var postProfileType: String? = null

    @SerializedName("job_offer_id")
    var jobOfferId: Long = 0

    @SerializedName("community_post_id")
    var communityPostId: Long = 0

    @SerializedName("community_post_comment_id")
    var communityPostCommentId: Long = 0

    @SerializedName("gathering_id")
    var gatheringId: Long = 0

    @SerializedName("team_book_stack_id")
    var teamBookStackId: Long = 0

    @SerializedName("team_book_member_id")
    var teamBookMemberId: Long = 0

    @SerializedName("team_book_stack_memo_id")
    var teamBookStackMemoId: Long = 0

    @SerializedName("message_uid")
    var messageUid: String? = null

    // 64bit로 처리
    var roomId: Long
        get() = (messengerRoomId?.toLongOrNull() ?: 0L)
        set(value) {
            // The getter parses the string and yields 0 for null or non-numeric input: "123" gives
            // 123, and "r-1" gives 0. The setter replaces the string with the decimal form of the
            // number.
            messengerRoomId = value.toString()
        }

    @SerializedName("team_book_stack_ids")
    var teamBookStackIds: List<Long>? = null

    @SerializedName("deeplink_path")
    var deeplinkPath: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotiArgs> = GsonCreator(NotiArgs::class.java)
    }
}
