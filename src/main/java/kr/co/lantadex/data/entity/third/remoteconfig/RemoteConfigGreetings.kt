/*
 * Greeting email settings for the list banner and button, plus the email preview title and body,
 * defaulting to bundled string resources.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.R
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.util.ResourceUtil

class RemoteConfigGreetings {
    var category: String = "greeting"

    var listBannerImgUrl: String = ""
    var listBtnText: String = ResourceUtil.getString(R.string.greeting_by_email)

    var emailTitle: String = ResourceUtil.getString(R.string.greeting_preview_title_default)
    var emailBody: String = ResourceUtil.getString(R.string.greeting_preview_contents_default)

    /**
     * Renders the current values as JSON through the shared Gson.
     */
    override fun toString(): String {
        return GsonHolder.gson.toJson(this)
    }
}
