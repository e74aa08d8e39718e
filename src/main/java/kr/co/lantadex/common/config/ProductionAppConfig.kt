/*
 * Supplies the "prod" environment, which AppConfigRegistry.app() returns unless the local-server
 * setting applies. Debug is off, and every URL uses a host without the test, alpha, bravo or final
 * prefixes seen in the other configs.
 */
package kr.co.lantadex.common.config

import kr.co.lantadex.ui.social.apple.DefaultAppleConfig

class ProductionAppConfig : AppConfig {
    override val debug = false

    override val webUrl = "https://cardbook.example"
    override val pageUrl = "https://page.cardbook-global.example"

    override val apiUrl = "https://api.cardbook-global.example/v2/"
    override val profileUrl = "https://profile.cardbook.example/"
    override val careerApiUrl = "https://career-api.cardbook.example/"
    override val careerWebUrl = "https://career.cardbook.example/"
    override val communityApiUrl = "https://community-api.cardbook.example/"
    override val communityWebUrl = "https://community.cardbook.example/"
    override val surveyApiUrl = "https://survey-api.cardbook.example/"
    override val surveyWebUrl = "https://research.cardbook.example/"
    override val fileUrl = "https://files.cardbook-global.example/"
    override val messengerUrl = "https://messenger-api.cardbook.example/"
    override val messengerFileUrl = "https://messenger-file.cardbook.example/"
    /**
     * Uses https on port 4834, whereas the dev and final configs use http on port 8186 for the
     * same path.
     */
    override val presentUrl = "https://shop.present-vendor.example:4834/store/partner/giftshop.jsp"
    override val loggerUrl = "https://trace.cardbook.example/"
    /**
     * faqUrl is the one URL that is identical in every config shown.
     */
    override val faqUrl: String = "https://support.cardbook.example/hc/ko"
    override val branchUrl: String = "https://app.cbk-link.example"
    override val nowApiUrl: String = "https://now.cardbook.example/"
    override val amazonAwsUrl: String = "https://s3.ap-northeast-1.amazonaws.com/static.career.cardbook.example/static/production/"
    /**
     * Unlike the dev and final home URLs, this one ends in a slash, so code that appends paths
     * must cope with both forms.
     */
    override val homeUrl: String = "https://home-api-experimental.cardbook.example/"

    override val appleConfig = DefaultAppleConfig()
}
