/*
 * Supplies the "fin" environment with debug on, as in dev. webUrl and apiUrl use final hosts,
 * pageUrl uses the test page host, and profile, career, community and survey use alpha hosts. All
 * remaining URLs repeat DevAppConfig's values, so this environment shares files, messenger and
 * tracing with dev.
 */
package kr.co.lantadex.common.config

import kr.co.lantadex.ui.social.apple.DefaultAppleConfig

class FinalAppConfig : AppConfig {
    override val debug = true

    override val webUrl = "https://final.cardbook.example"
    /**
     * This is the test page host, not a final one, and it differs from the bravo page host used in
     * dev.
     */
    override val pageUrl = "https://test-page.cardbook-global.example"

    override val apiUrl = "https://final-api.cardbook-global.example/v2/"
    /**
     * These six URLs use alpha hosts, where DevAppConfig uses bravo hosts for the same fields.
     */
    override val profileUrl = "https://alpha-profile.cardbook.example/"
    override val careerApiUrl = "https://alpha-career-api.cardbook.example/"
    override val careerWebUrl = "https://alpha-career.cardbook.example/"
    override val communityApiUrl = "https://alpha-community-api.cardbook.example/"
    override val communityWebUrl = "https://alpha-community.cardbook.example/"
    override val surveyApiUrl = "https://alpha-survey-api.cardbook.example/"
    override val surveyWebUrl = "https://alpha-research.cardbook.example/"
    override val fileUrl = "https://test-files.cardbook-global.example/"
    override val messengerUrl = "https://test-messenger-api.cardbook.example/"
    override val messengerFileUrl = "https://test-messenger-file.cardbook.example/"
    override val presentUrl = "http://dev.present-vendor.example:8186/store/partner/giftshop.jsp"
    override val loggerUrl = "https://test-trace.cardbook.example/"
    override val faqUrl: String = "https://support.cardbook.example/hc/ko"
    override val branchUrl: String = "https://test-app.cbk-link.example"
    override val nowApiUrl: String = "https://now-alpha.cardbook.example/"
    override val amazonAwsUrl: String = "https://s3.ap-northeast-1.amazonaws.com/static.career.cardbook.example/static/test/"
    override val homeUrl: String = "https://alpha-home-api.cardbook.example"

    override val appleConfig = DefaultAppleConfig()
}
