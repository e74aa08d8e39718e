/*
 * Declares both sides of the group settings screen: Operator loads, adds, updates and deletes
 * groups for the presenter, and View hosts dialogs and hears about load completion, state changes
 * and refreshes with a given state.
 */
package kr.co.lantadex.ui.group.settings.presenter

import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.group.settings.state.State

interface GroupSettingsContract {

    interface Operator {

        fun load(callback: (List<BaseGroup>) -> Unit)

        fun addGroup(name: String)

        fun updateGroup(group: BaseGroup)

        fun deleteGroup(group: BaseGroup)
    }

    interface View : BasePresenter.BaseView2, DialogHost {

        /** 항목이 다 도착되면 호출됩니다. */
        fun onItemLoaded()

        fun onStateChanged()

        fun refresh(state: State)
    }
}
