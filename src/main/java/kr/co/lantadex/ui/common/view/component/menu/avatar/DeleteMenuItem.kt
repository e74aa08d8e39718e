/*
 * Provides the delete row of the avatar menu, drawn in accent100. Tapping it does not delete right
 * away; it builds a confirmation dialog and shows it through the host view.
 */
package kr.co.lantadex.ui.common.view.component.menu.avatar

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItem
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItemView
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.DialogBuilder

/**
 * 아바타 컨텍스트 메뉴 - 삭제
 */
class DeleteMenuItem(
    private val env: DialogHost,
    private val onNext: () -> Unit,
) : ContextMenuItem {
    override fun itemView(): ContextMenuItemView {
        return ContextMenuItemView(
            env.context(),
            ContextMenuItemView.ContextMenuItemContent(
                ResourceUtil.getString(R.string.avatar_delete),
                R.color.accent100
            )
        )
    }

    /**
     * onNext runs only from the positive button. No listener is set for the cancel button here.
     */
    override fun onClick() {
        DialogBuilder(env.context())
            .setTitle(R.string.avatar_delete)
            .setMessage(R.string.avatar_delete_guide)
            .setPositiveButtonText(R.string.word_delete)
            .setPositiveButtonColor(R.color.accent100)
            .setPositiveButtonListener { onNext() }
            .setNegativeEnabled(true)
            .setNegativeButtonText(R.string.word_cancel)
            .setNegativeButtonColor(R.color.contents150)
            .build()
            .apply {
                env.view().showDialog(this)
            }
    }
}
