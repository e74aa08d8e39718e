/*
 * Describes the list while groups can be edited or deleted. Rows show their names with edit
 * buttons, counts are hidden and the add row is hidden. Both next and previous return to
 * ViewState, and tapping a row opens editing for that group through the listener.
 */
package kr.co.lantadex.ui.group.settings.state

import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.view.GroupItemView

class DoneState(val listener: GroupItemView.GroupItemListener) : State {

    override val menuTitle = R.string.word_complete
    override val isViewEnabled: Boolean = true
    override val isCheckable: Boolean = false
    override val isEditable: Boolean = true

    override fun next(): State {
        return ViewState(listener)
    }

    override fun previous(): State {
        return next()
    }

    override fun render(view: GroupItemView, group: BaseGroup) {
        view.setGroupNameVisible(View.VISIBLE)
        view.setCountVisible(View.GONE)

        // Groups matched by this Group check get no delete button and show a disabled checkbox
        // instead; all other groups show delete and hide the checkbox.
        if (Group.isSalesforceGroup(group)) {
            view.setDeleteButtonVisible(View.GONE)
            view.setCheckboxVisible(View.VISIBLE)
            view.setCheckboxEnable(false)
        } else {
            view.setDeleteButtonVisible(View.VISIBLE)
            view.setCheckboxVisible(View.GONE)
        }

        view.setEditButtonVisible(View.VISIBLE)
        view.setInputBoxVisible(View.GONE)
        view.enable(true)
        view.setCheckable(false)
    }

    override fun render(view: GroupAddItemView) {
        view.render(false)
        view.setVisibility(View.GONE)
    }

    override fun selected(group: BaseGroup) {
        listener.onClickEdit(group)
    }
}
