/*
 * Collects avatar menu items in the order the chained calls are made and turns them into a
 * ContextMenuView. Each call appends one more row, so calling the same method twice yields two
 * rows.
 */
package kr.co.lantadex.ui.common.view.component.menu.avatar

import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItem
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuView
import kr.co.lantadex.ui.social.integration.IntegrationManager

class AvatarMenuBuilder(private val env: DialogHost) {
    private val items = mutableListOf<ContextMenuItem>()

    fun gallery(): AvatarMenuBuilder = apply {
        items.add(GalleryMenuItem(env))
    }

    fun social(integrator: IntegrationManager): AvatarMenuBuilder = apply {
        items.add(SnsMenuItem(env, integrator))
    }

    fun camera(): AvatarMenuBuilder = apply {
        items.add(CameraMenuItem(env))
    }

    fun remove(onNext: () -> Unit): AvatarMenuBuilder = apply {
        items.add(DeleteMenuItem(env, onNext))
    }

    fun build(): ContextMenuView {
        // toList passes a copy of the list, so calls made on this builder after build do not
        // change the returned menu.
        return ContextMenuView(env.context(), items.toList())
    }
}
