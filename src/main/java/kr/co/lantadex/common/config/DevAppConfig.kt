/*
 * Supplies the "dev" environment with debug on. webUrl, pageUrl, apiUrl and the profile, career,
 * community and survey URLs point at bravo or test hosts. The file, messenger, present, logger,
 * faq, branch, now, amazonAws and home URLs are the same strings as in FinalAppConfig.
 */
package kr.co.lantadex.common.config

import kr.co.lantadex.ui.social.apple.DefaultAppleConfig

class DevAppConfig : AppConfig {
    override val debug = true

    override val webUrl = "https://test-bravo.cardbook.example"
    override val pageUrl = "https://test-bravo-page.cardbook-global.example"

    /**
     * Only apiUrl carries the /v2/ path. Some base URLs end in a slash and others (webUrl,
     * pageUrl, branchUrl, homeUrl) do not, so code that joins paths has to match each one as
     * written.
     */
    override val apiUrl = "https://test-api-bravo.cardbook-global.example/v2/"
    override val profileUrl = "https://bravo-profile.cardbook.example/"
    override val careerApiUrl = "https://bravo-career-api.cardbook.example/"
    override val careerWebUrl = "https://bravo-career.cardbook.example/"
    override val communityApiUrl = "https://bravo-community-api.cardbook.example/"
    override val communityWebUrl = "https://bravo-community.cardbook.example/"
    override val surveyApiUrl = "https://bravo-survey-api.cardbook.example/"
    override val surveyWebUrl = "https://bravo-research.cardbook.example/"
    override val fileUrl = "https://test-files.cardbook-global.example/"
    override val messengerUrl = "https://test-messenger-api.cardbook.example/"
    override val messengerFileUrl = "https://test-messenger-file.cardbook.example/"
    override val presentUrl = "http://dev.present-vendor.example:8186/store/partner/giftshop.jsp"
    override val loggerUrl = "https://test-trace.cardbook.example/"
    override val faqUrl: String = "https://support.cardbook.example/hc/ko"
    override val branchUrl: String = "https://test-app.cbk-link.example"
    override val nowApiUrl: String = "https://now-alpha.cardbook.example/"
    /**
     * Ends in the static/test/ folder, as in FinalAppConfig, while production uses
     * static/production/.
     */
    override val amazonAwsUrl: String = "https://s3.ap-northeast-1.amazonaws.com/static.career.cardbook.example/static/test/"
    override val homeUrl: String = "https://alpha-home-api.cardbook.example"

    override val appleConfig = DefaultAppleConfig()
}
