/*
 * Reads and writes community notification settings through the notification setting service. The
 * executor is typed directly to the setting class, so no conversion step follows the call.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.CommunityNotificationSetting
import kr.co.lantadex.data.helper.community.request.CommunityNotificationSettingRequest
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.NotificationSettingService

internal class CommunityNotificationSettingRepositoryImpl(private val api: NotificationSettingService) :
    CommunityNotificationSettingRepository {
    val executor = CommunityExecutor(CommunityNotificationSetting::class.java)

    override fun get(): CommunityNotificationSetting? {
        return executor.single(api.get())
    }

    override fun update(request: CommunityNotificationSettingRequest): CommunityNotificationSetting? {
        // The request is flattened with toParams before it is sent. The setting the server returns
        // is passed back, or null if single gives none.
        return executor.single(api.update(request.toParams()))
    }
}
