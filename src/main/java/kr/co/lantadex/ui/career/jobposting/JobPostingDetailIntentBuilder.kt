/*
 * Builds the intent that opens a job posting's detail page in the in-app web view. The detail URL
 * is made from the posting id plus an optional channel and campaign, and is then passed as the
 * "url" query parameter of a redirect URL taken from the API base. The builder's setters only
 * store values on fields, and `build` reads them, so the setters must be called before `build`.
 * The plain detail URL and log data with the same values go to the app bar separately from the
 * redirect URL that is loaded.
 */
package kr.co.lantadex.ui.career.jobposting

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.ui.common.NativeWebViewActivity
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.web.WebViewNavigator

/**
 * 채용 공고 상세보기 Intent 빌더
 */
class JobPostingDetailIntentBuilder(
    private val jobPostingId: Int
) {

    /**
     * Written by both `setChannelType` and `setChannelValue`, so the last of those calls wins;
     * null leaves the channel out of the URL.
     */
    private var channelValue: String? = null
    private var campaign: String? = null

    fun setChannelType(channel: ChannelType): JobPostingDetailIntentBuilder {
        return apply {
            this.channelValue = channel.value
        }
    }

    fun setChannelValue(channelValue: String?): JobPostingDetailIntentBuilder {
        return apply {
            this.channelValue = channelValue
        }
    }

    fun setCampaign(campaign: String?): JobPostingDetailIntentBuilder {
        return apply {
            this.campaign = campaign
        }
    }

    fun build(context: Context): Intent {
        val url = buildUrl(jobPostingId, channelValue, campaign)
        // Kotlin's `replace` swaps every "com" in `apiUrl`, and "shared_data/redirect" is appended
        // without a separator, so the base must already end with a slash.
        val encodedUrl = UrlBuilder(AppConfigRegistry.app().apiUrl.replace("com", "co.kr") + "shared_data/redirect")
            .addQueryParameter("data", "token")
            .addQueryParameter("url", url)
            .build()

        val barType = NativeWebViewActivity.BarType.AppBar(
            "",
            url,
            buildLogData(jobPostingId, channelValue, campaign),
        )
        return WebViewNavigator.getWebViewIntent(context, encodedUrl, true, barType)
    }

    private fun buildUrl(jobPostingId: Int, channel: String?, campaign: String?): String {
        // `careerWebUrl` is joined with no separator, so it must end with a slash. For example, id
        // 42 with channel "inapp_list" and a null campaign gives the base plus "job/posting/42"
        // with only the channel parameter.
        val builder = UrlBuilder("${AppConfigRegistry.app().careerWebUrl}job/posting/$jobPostingId")
        if (channel != null) builder.addQueryParameter("channel", channel)
        if (campaign != null) builder.addQueryParameter("campaign", campaign)
        return builder.build()
    }

    /**
     * Null channel or campaign values are still put into the bundle under their keys.
     */
    private fun buildLogData(jobPostingId: Int, channel: String?, campaign: String?): NativeWebViewActivity.LogData {
        return NativeWebViewActivity.LogData(
            "jobJDPage",
            "click",
            "shareBtn",
            bundleOf(
                "channel" to channel,
                "campaign" to campaign,
                "job_posting_id" to jobPostingId
            )
        )
    }

    enum class ChannelType(val value: String) {
        /** 1. 커리어 홈 탭 */
        CAREER_TAB("inapp_list"),

        /** 2. 북마크 리스트 */
        BOOKMARK_LIST("saved_list"),

        /** 3. 지원공고 보기 진입 */
        JOB_APPLICATION_STATUS("applied_job_position_list"),

        /** 4. 추천 인재 공고 배너 */
        RECOMMENDED_BANNER("recommended_banner"),

        /** 5. 추천 공고 탭 */
        RECOMMENDED_LIST("recommended_list"),

        /** 6. 공고 검색 */
        JOB_POSTING_SEARCH("job_posting_search"),
    }
}
