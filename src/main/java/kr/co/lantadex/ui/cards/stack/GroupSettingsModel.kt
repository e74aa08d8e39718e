/*
 * Supplies group data and group edits for the group settings screen. load reads all groups, adds
 * the entry made by Group.createAddInstance, sorts the whole list by name and hands it to the
 * listener on the same call. Create, update and delete go through GroupHelper and are run by the
 * view's subscriber. Only delete also passes a callback, which shows a completion toast.
 */
package kr.co.lantadex.ui.cards.stack

import java.util.Arrays
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.data.helper.GroupHelper
import kr.co.lantadex.data.repository.group2.GroupQueries
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract

class GroupSettingsModel(private val settingsView: GroupSettingsContract.View) : GroupSettingsContract.Operator {
    private val subscriber = settingsView.subscriber()
    private val groupHelper = GroupHelper()

    override fun load(listener: (groups: List<BaseGroup>) -> Unit) {
        val groups = GroupQueries.findAll()
        // The entry is added before sorting, so where it ends up depends on sortGroupsByName like
        // every other group.
        groups.add(Group.createAddInstance())
        Group.sortGroupsByName(groups)
        listener(groups)
    }

    override fun addGroup(name: String) {
        subscriber.perform(groupHelper.create(name))
    }

    override fun updateGroup(group: BaseGroup) {
        subscriber.perform(groupHelper.update(group.id, group.name))
    }

    override fun deleteGroup(group: BaseGroup) {
        subscriber.perform(groupHelper.delete(Arrays.asList(group.id))) {
            settingsView.showToast(R.string.group_delete_complete)
        }
    }
}
