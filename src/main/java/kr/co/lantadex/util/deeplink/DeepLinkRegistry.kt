/*
 * Maps each DeepLinkHost to one handler instance, built once when the object is first accessed.
 * findDeepLink converts the raw host string with DeepLinkHost.from and looks the result up in the
 * map. A host with no registered handler gives null.
 */
package kr.co.lantadex.util.deeplink

import kr.co.lantadex.ui.community.deeplink.CommunityDeepLinkHandler

object DeepLinkRegistry {
    private val handlers = HashMap<DeepLinkHost, DeepLink>()

    /**
     * Order matters only when two handlers share a host, because register overwrites by key and
     * the later registration replaces the earlier one.
     */
    init {
        register(NoticeDeepLink())
        register(FaqDeepLink())
        register(ForwardCardDeepLink())
        register(MyCardDeepLink())
        register(FindKnownsDeepLink())
        register(RecommendDeepLink())
        register(SettingsDeepLinkHandler())
        register(ShareBookDeepLinkHandler())
        register(TeamDeepLink())
        register(TeamsDeepLink())
        register(WebViewDeepLink())
        register(OpenDeepLink())
        register(InvitationDeepLink())
        register(InvitationCandidatesDeepLink())
        register(ImportDeepLink())
        register(AccountSettingsDeepLink())
        register(NotificationsDeepLink())
        register(CameraDeepLink())
        register(GreetingCandidatesDeepLink())
        register(GreetingsDeepLink())
        register(GatheringDeepLink())
        register(CommunityDeepLinkHandler())
        register(ProfileDeepLink())
        register(CareersDeepLink())
        register(JobPostingDeepLink())
        register(CardBookDeepLink())
        register(StackDeepLink())
        register(NowDeepLinkHandler())
    }

    @JvmStatic
    fun findDeepLink(value: String): DeepLink? {
        return handlers[DeepLinkHost.from(value)]
    }

    private fun register(handler: DeepLink) {
        // The key comes from the handler's own host property, so each handler decides which host
        // it serves.
        handlers[handler.host] = handler
    }
}
