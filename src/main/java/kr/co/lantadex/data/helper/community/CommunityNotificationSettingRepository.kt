/*
 * Declares reading and updating community notification settings, each returning the resulting
 * setting or null.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.CommunityNotificationSetting
import kr.co.lantadex.data.helper.community.request.CommunityNotificationSettingRequest

interface CommunityNotificationSettingRepository {
    fun get(): CommunityNotificationSetting?
    fun update(request: CommunityNotificationSettingRequest): CommunityNotificationSetting?
}
