/*
 * Defines one mode of the group settings list: its flags and menu title, how each group row and
 * the add row render, its transitions, and its reaction to a row tap.
 */
package kr.co.lantadex.ui.group.settings.state

import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.view.GroupItemView

interface State {

    val isViewEnabled: Boolean
    val isCheckable: Boolean
    val isEditable: Boolean
    val menuTitle: Int

    fun render(view: GroupItemView, group: BaseGroup)

    fun render(view: GroupAddItemView)

    fun next(): State

    fun previous(): State?

    fun selected(group: BaseGroup)
}
