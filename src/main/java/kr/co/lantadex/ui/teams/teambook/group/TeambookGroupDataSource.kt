/*
 * Acts as the group settings Operator for one team's sharebook: it loads, creates, renames and
 * deletes its groups. Each operation builds an observable from the downloader or group helper
 * singleton and hands it to the view's ActionPerformer to run. Only load and delete pass a
 * completion callback; add and update give none, so nothing here reacts when they succeed.
 */
package kr.co.lantadex.ui.teams.teambook.group

import java.util.Arrays
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.entity.group.SharebookGroup
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper
import kr.co.lantadex.ui.common.ActionPerformer
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract

class TeambookGroupDataSource(
    private val view: GroupSettingsContract.View,
    private val teamId: Long,
    private val sharebookId: Long
) : GroupSettingsContract.Operator {

    private val service: SharebookGroupHelper = SharebookGroupHelper.INSTANCE
    private val downloader: SharebookDownloader = SharebookDownloader.INSTANCE
    private val subscriber: ActionPerformer = view.subscriber()

    override fun load(listener: (List<BaseGroup>) -> Unit) {
        val observable = downloader.loadGroups(teamId, sharebookId)
        // Groups are sorted by name first, then the add entry is appended, so it follows every
        // named group. The filter runs last and drops only the "unset" category.
        subscriber.perform(observable) { groups ->
            BaseGroup.sortGroupsByName(groups)
            groups.add(SharebookGroup.createAddInstance())
            // groups of the "unset" category are not listed
            listener(groups.filter { it.category != "unset" })
        }
    }

    override fun addGroup(name: String) {
        val observable = service.create(teamId, sharebookId, name)
        subscriber.perform(observable)
    }

    override fun updateGroup(group: BaseGroup) {
        val observable = service.update(teamId, sharebookId, group.id, group.name)
        subscriber.perform(observable)
    }

    override fun deleteGroup(group: BaseGroup) {
        // The helper's delete takes a list of ids, so the single id is wrapped.
        val observable = service.delete(teamId, sharebookId, Arrays.asList(group.id))
        subscriber.perform(observable) { view.showToast(R.string.group_delete_complete) }
    }
}
