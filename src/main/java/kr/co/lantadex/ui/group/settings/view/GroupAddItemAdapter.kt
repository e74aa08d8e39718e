/*
 * Passes the add-group row's two callbacks to the settings presenter: a tap opens adding, and an
 * entered name is handed to the presenter's add.
 */
package kr.co.lantadex.ui.group.settings.view

import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter

class GroupAddItemAdapter(private val presenter: GroupSettingsPresenter) :
    GroupAddItemView.GroupAddItemListener {

    override fun onClick() {
        presenter.onItemAddClicked()
    }

    override fun onAdd(name: String) {
        presenter.add(name)
    }
}
