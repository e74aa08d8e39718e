/*
 * Supplies the AppConfig values for the test environment as constant properties, with debug on and
 * a separate address per service. Every property except webUrl and apiUrl holds the same value as
 * in StageConfig, so an edit to a shared address belongs in both classes.
 */
package kr.co.lantadex.common.config

import kr.co.lantadex.ui.social.apple.DefaultAppleConfig

class TestConfig :
    AppConfig {
    override val debug: Boolean = true
    override val webUrl: String = "https://test.app.example"
    override val pageUrl: String = "https://test-page.app.example"
    /**
     * This API base has the same versioned shape as the stage one and differs only in host.
     */
    override val apiUrl: String = "https://test-api.app.example/v2/"
    override val profileUrl: String = "https://alpha-profile.app.example/"

    override val careerApiUrl: String = "https://alpha-career-api.app.example/"
    override val careerWebUrl: String = "https://alpha-career.app.example/"

    override val communityApiUrl: String = "https://alpha-community-api.app.example/"
    override val communityWebUrl: String = "https://alpha-community.app.example/"

    override val surveyApiUrl: String = "https://alpha-survey-api.app.example/"
    override val surveyWebUrl: String = "https://alpha-research.app.example/"

    override val fileUrl: String = "https://test-files.app.example/"
    override val messengerUrl: String = "https://test-messenger-api.app.example/"
    override val messengerFileUrl: String = "https://test-messenger-file.app.example/"
    override val presentUrl: String = "http://dev.present.example:8186/shop/present.jsp"
    override val loggerUrl: String = "https://test-trace.app.example/"
    override val faqUrl: String = "https://support.app.example/hc/ko"
    /**
     * branchUrl, like webUrl, pageUrl and homeUrl, has no trailing slash, unlike the service
     * bases.
     */
    override val branchUrl: String = "https://test-app.link.example"
    override val nowApiUrl: String = "https://now-alpha.app.example/"
    override val amazonAwsUrl: String =
        "https://s3.ap-northeast-1.amazonaws.com/static.career.app.example/static/test/"
    override val homeUrl: String = "https://alpha-home-api.app.example"
    /**
     * A new DefaultAppleConfig is created with each TestConfig.
     */
    override val appleConfig = DefaultAppleConfig()
}
