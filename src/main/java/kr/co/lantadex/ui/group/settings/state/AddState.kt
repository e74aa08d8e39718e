/*
 * Describes the state while a new group is being entered. Existing rows show name, checkbox and
 * count but are disabled and not checkable, and the add row is shown with render(true). Both next
 * and previous lead back to ViewState, and tapping any row cancels through the listener.
 */
package kr.co.lantadex.ui.group.settings.state

import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.view.GroupItemView

class AddState(val listener: GroupItemView.GroupItemListener) : State {

    override val isViewEnabled: Boolean = false
    override val isCheckable: Boolean = false
    override val isEditable: Boolean = false
    override val menuTitle = R.string.word_edit

    override fun next(): State {
        return ViewState(listener)
    }

    /**
     * Back and the menu both end adding the same way.
     */
    override fun previous(): State {
        return next()
    }

    override fun render(view: GroupItemView, group: BaseGroup) {
        view.setGroupNameVisible(View.VISIBLE)
        view.setCheckboxVisible(View.VISIBLE)
        view.setCountVisible(View.VISIBLE)
        view.setDeleteButtonVisible(View.GONE)
        view.setEditButtonVisible(View.GONE)
        view.setInputBoxVisible(View.GONE)

        view.enable(false)
        view.setCheckable(false)
    }

    override fun render(view: GroupAddItemView) {
        view.render(true)
        view.setVisibility(View.VISIBLE)
    }

    override fun selected(group: BaseGroup) {
        listener.onCancel()
    }
}
