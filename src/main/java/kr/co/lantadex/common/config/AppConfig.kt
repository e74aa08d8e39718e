/*
 * Declares what an environment must supply: a debug flag, the base URL of each server the app
 * talks to, and an AppleConfig. AppConfigRegistry maps environment keys to implementations, and
 * the config classes fill every value with fixed strings.
 */
package kr.co.lantadex.common.config

import kr.co.lantadex.ui.social.apple.AppleConfig

interface AppConfig {
    val debug: Boolean
    val webUrl: String
    val pageUrl: String
    val apiUrl: String
    val profileUrl: String
    val careerApiUrl: String
    val careerWebUrl: String
    val communityApiUrl: String
    val communityWebUrl: String
    val surveyApiUrl: String
    val surveyWebUrl: String
    val fileUrl: String
    val messengerUrl: String
    val messengerFileUrl: String
    val presentUrl: String
    val loggerUrl: String
    val faqUrl: String
    val branchUrl: String
    val nowApiUrl: String
    val amazonAwsUrl: String
    val homeUrl: String
    val appleConfig: AppleConfig
}
