/*
 * Describes the list while one group, fixed at construction, is being renamed. Only the row whose
 * group is identical to it shows the input box; every other row shows its name with edit and
 * delete buttons but is disabled. next goes to DoneState after a save, previous goes back to
 * ViewState, and tapping any row cancels.
 */
package kr.co.lantadex.ui.group.settings.state

import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.view.GroupItemView

class EditState(val listener: GroupItemView.GroupItemListener, val group: BaseGroup) :
    State {

    override val menuTitle = R.string.word_complete
    override val isViewEnabled: Boolean = false
    override val isCheckable: Boolean = false
    override val isEditable: Boolean = false

    override fun next(): State {
        return DoneState(listener)
    }

    override fun previous(): State {
        return ViewState(listener)
    }

    override fun render(view: GroupItemView, group: BaseGroup) {
        // Rows are matched with identical() rather than by position, so the input box follows the
        // edited group; for example, if group B is being edited, row A renders normally and row B
        // shows the input box.
        if (this.group.identical(group)) {
            showInputBox(view)
        } else {
            showNormal(view)
        }
    }

    override fun render(view: GroupAddItemView) {
        view.render(false)
        view.setVisibility(View.GONE)
    }

    override fun selected(group: BaseGroup) {
        listener.onCancel()
    }

    private fun showInputBox(view: GroupItemView) {
        view.setGroupNameVisible(View.GONE)
        view.setCheckboxVisible(View.GONE)
        view.setCountVisible(View.GONE)
        view.setDeleteButtonVisible(View.GONE)
        view.setEditButtonVisible(View.GONE)
        view.setInputBoxVisible(View.VISIBLE)
        view.enableInputBox()
    }

    private fun showNormal(view: GroupItemView) {
        view.setGroupNameVisible(View.VISIBLE)
        view.setCheckboxVisible(View.GONE)
        view.setCountVisible(View.GONE)
        view.setDeleteButtonVisible(View.VISIBLE)
        view.setEditButtonVisible(View.VISIBLE)
        view.setInputBoxVisible(View.GONE)
        view.enable(false)
        view.setCheckable(false)
    }
}
