/*
 * Gson-mapped model of an ad campaign response. A campaign holds one schedule list per placement
 * key in the JSON. Each schedule holds banners, and each banner may carry a cell layout and a list
 * of flags. Banner adds helpers: one checks whether it can be shown, one opens its action link
 * through ActivityStarter, and one checks whether it has a server id.
 */
package kr.co.lantadex.data.retrofit.ad.banner

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.util.ActivityStarter

// 광고 Content 응답
data class CampaignData(
    @SerializedName("campaign")
    val campaign: Campaign
) {
    /**
     * Every parameter has a default, so Kotlin also gives this class a no-argument constructor.
     * Gson can build through it, so a placement key missing from the JSON keeps an empty
     * SchedulesData rather than null.
     */
    data class Campaign(
        @SerializedName("line")
        val lineSchedules: SchedulesData = SchedulesData(),
        @SerializedName("screen")
        val screenSchedules: SchedulesData = SchedulesData(),
        @SerializedName("notification")
        val notificationSchedules: SchedulesData = SchedulesData(),
        @SerializedName("career_line")
        val careerLineSchedules: SchedulesData = SchedulesData(),
        @SerializedName("community_content_line")
        val communityContentLineSchedules: SchedulesData = SchedulesData(),
        @SerializedName("square")
        val squareSchedules: SchedulesData = SchedulesData()
    )

    /**
     * Also has a no-argument constructor, so a missing "schedules" key yields an empty list.
     */
    data class SchedulesData(
        @SerializedName("schedules")
        val schedules: List<Schedule> = listOf()
    )

    /**
     * The start and end dates define the schedule's window; ordering stays a raw string.
     */
    data class Schedule(
        @SerializedName("id")
        val id: Int,
        @SerializedName("ordering")
        val ordering: String,
        @SerializedName("started_at")
        val startedAt: Date,
        @SerializedName("ended_at")
        val endedAt: Date,
        @SerializedName("updated_at")
        val updatedAt: Date,
        @SerializedName("banners")
        val banners: List<Banner>
    )

    /**
     * imageUrl is non-nullable in Kotlin but filled by Gson, so isAvailable tests it with
     * isNullOrEmpty.
     */
    data class Banner(
        @SerializedName("id")
        val id: Long,
        @SerializedName("order")
        val order: Int,
        @SerializedName("format")
        val format: String,
        @SerializedName("category")
        val category: String,
        @SerializedName("text")
        val text: String?,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("action")
        val action: String,
        @SerializedName("effect")
        val effect: String?,
        @SerializedName("action_config")
        val actionConfig: ActionConfigResponse?,
        @SerializedName("data")
        val data: List<BannerData>,
    ) {
        /**
         * A banner without an image has nothing to show and is skipped.
         */
        fun isAvailable(): Boolean = !imageUrl.isNullOrEmpty()

        /**
         * Opens the banner's action link; false (with the hint shown) when it cannot be opened.
         */
        fun startAction(context: Context, hintResId: Int): Boolean =
            ActivityStarter.startUriActivity(context, action, hintResId)

        // isValid takes a nullable Banner so callers can pass a missing banner: null gives false,
        // and id 0 gives false.
        companion object {
            /**
             * A banner can be counted for exposures and clicks only when it has a server id.
             */
            @JvmStatic
            fun isValid(banner: Banner?): Boolean = banner != null && banner.id > 0
        }
    }

    /**
     * The cells come from the banner's action_config, which may be null.
     */
    data class ActionConfigResponse(
        @SerializedName("cells")
        val cells: List<CellResponse>
    )

    /**
     * information is nullable, so a cell can arrive with only its ratio and type.
     */
    data class CellResponse(
        @SerializedName("ratio")
        val ratio: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("information")
        val information: InformationResponse?
    )

    /**
     * Every field is nullable, so readers must handle any of them being absent.
     */
    data class InformationResponse(
        @SerializedName("video_ad_id")
        val videoAdId: Long?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("aspect_ratio")
        val aspectRatio: String?
    )

    /**
     * Each entry pairs a category and a tag with a boolean value.
     */
    data class BannerData(
        @SerializedName("category")
        val category: String,
        @SerializedName("tag")
        val tag: String,
        @SerializedName("value")
        val value: Boolean
    )
}
