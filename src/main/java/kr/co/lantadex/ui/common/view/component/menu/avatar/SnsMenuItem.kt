/*
 * Provides the social-network row of the avatar menu, and tapping it opens an AvatarSnsBottomSheet
 * built with the injected IntegrationManager.
 */
package kr.co.lantadex.ui.common.view.component.menu.avatar

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.cards.stack.detail.master.AvatarSnsBottomSheet
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItem
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItemView
import kr.co.lantadex.ui.social.integration.IntegrationManager
import kr.co.lantadex.util.ResourceUtil

/**
 * 아바타 컨텍스트 메뉴 - sns
 */
class SnsMenuItem(
    private val env: DialogHost,
    private val integrator: IntegrationManager,
) : ContextMenuItem {
    override fun itemView(): ContextMenuItemView {
        return ContextMenuItemView(
            env.context(),
            ContextMenuItemView.ContextMenuItemContent(ResourceUtil.getString(R.string.avatar_sns))
        )
    }

    override fun onClick() {
        // When activity() returns null, the ?. call skips showBottomSheet and the tap has no
        // effect.
        env.activity()?.showBottomSheet(AvatarSnsBottomSheet(integrator))
    }
}
