/*
 * Gives social integrations empty lifecycle and activity-result hooks, so subclasses override only
 * the callbacks they need.
 */
package kr.co.lantadex.ui.social.integration

import android.content.Intent

abstract class BaseSocialIntegration : SocialIntegration {
    override fun onActivityStart() {}

    override fun onActivityStop() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
