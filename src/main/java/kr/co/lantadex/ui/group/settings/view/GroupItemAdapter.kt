/*
 * Routes each callback from a group row to the matching presenter call, so the row view only
 * raises events and the presenter decides what they mean.
 */
package kr.co.lantadex.ui.group.settings.view

import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter

class GroupItemAdapter(private val presenter: GroupSettingsPresenter) :
    GroupItemView.GroupItemListener {

    override fun onCheckItem(group: BaseGroup, isChecked: Boolean) {
        presenter.onItemChecked(group, isChecked)
    }

    override fun onClickItem(group: BaseGroup) {
        presenter.onItemClicked(group)
    }

    override fun onClickEdit(group: BaseGroup) {
        presenter.onItemEditClicked(group)
    }

    /**
     * The group passed here already carries the new name, because the row view sets it on the
     * bound group before calling this.
     */
    override fun onSubmitEdit(group: BaseGroup) {
        presenter.update(group)
    }

    override fun onClickDelete(group: BaseGroup) {
        presenter.onItemDeleteClicked(group)
    }

    override fun onCancel() {
        presenter.cancel()
    }
}
