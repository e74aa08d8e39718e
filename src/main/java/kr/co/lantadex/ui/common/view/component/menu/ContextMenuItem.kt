/*
 * Contract for a context menu row, which supplies its view and reacts when tapped.
 */
package kr.co.lantadex.ui.common.view.component.menu

/**
 * 메뉴 아이템
 */
interface ContextMenuItem {
    fun itemView(): ContextMenuItemView
    fun onClick()
}
