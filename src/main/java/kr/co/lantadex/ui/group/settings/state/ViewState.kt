/*
 * Describes the default browsing mode, where rows show name, count and an enabled checkbox and can
 * be checked. The add row stays visible with render(false), and next leads to DoneState.
 */
package kr.co.lantadex.ui.group.settings.state

import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.view.GroupItemView

class ViewState(val listener: GroupItemView.GroupItemListener) : State {

    override val menuTitle = R.string.word_edit
    override val isViewEnabled: Boolean = true
    override val isCheckable: Boolean = true
    override val isEditable: Boolean = false

    override fun next(): State {
        return DoneState(listener)
    }

    /**
     * There is no earlier state, so GroupSettingsPresenter.goPrevious returns false and back is
     * left to the caller.
     */
    override fun previous(): State? {
        return null
    }

    override fun render(view: GroupItemView, group: BaseGroup) {
        view.setGroupNameVisible(View.VISIBLE)
        view.setCheckboxVisible(View.VISIBLE)
        view.setCountVisible(View.VISIBLE)
        view.setDeleteButtonVisible(View.GONE)
        view.setEditButtonVisible(View.GONE)
        view.setInputBoxVisible(View.GONE)

        view.setCheckboxEnable(true)
        view.enable(true)
        view.setCheckable(true)
    }

    override fun render(view: GroupAddItemView) {
        view.render(false)
        view.setVisibility(View.VISIBLE)
    }

    /**
     * Row taps have no effect in this mode.
     */
    override fun selected(group: BaseGroup) = Unit
}
