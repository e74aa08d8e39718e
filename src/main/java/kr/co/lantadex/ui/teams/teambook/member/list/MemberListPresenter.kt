/*
 * Shows the joined members of one sharebook in a team as a paged list, fetching 50 members per
 * page through SharebookMemberHelper and pushing the results into MemberListView. onViewCreated
 * must run first with a non-null team and sharebook, because it sets the lateinit fields every
 * other handler reads; if either is null, the view is finished instead. loadMembers restarts from
 * page 1 and clears the list, and onScrollBottom appends later pages until totalPages is reached.
 * Both paths copy totalCount and totalPages from the response metadata. Change events edit rows in
 * place, and click handlers log payloads before opening the invite, add or stack screens, with
 * every subscription held in the shared CompositeSubscription.
 */
package kr.co.lantadex.ui.teams.teambook.member.list

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.CategoryPayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.sharebook.SharebookMember
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class MemberListPresenter(subscription: CompositeSubscription, private val view: MemberListView, private val scheduler: SchedulerProvider, private val sharebookMemberHelper: SharebookMemberHelper) : BasePresenter(subscription, view) {

    private lateinit var team: Team
    private lateinit var sharebook: Sharebook
    /**
     * Starts at 0, so onScrollBottom does nothing until the first page's metadata has arrived.
     */
    private var totalPages: Int = 0
    private var page = 1
    /**
     * Stays -1 until a response arrives, so clicks made before that log and pass -1 as the member
     * count.
     */
    private var totalCount = -1
    private val logger = TeamLogger("teambookMembers")

    fun onViewCreated(team: Team?, sharebook: Sharebook?) {
        if (team == null || sharebook == null) {
            view.onFinish()
        } else {
            this.team = team
            this.sharebook = sharebook
            view.initEvent()
            view.initList(team, sharebook)
            loadMembers(team.id, sharebook.id)
        }
    }

    fun onRefresh() {
        loadMembers(team.id, sharebook.id)
    }

    fun onScrollBottom() {
        // For example, with page 2 and totalPages 2, no request is made.
        if (page >= totalPages) {
            return
        }

        view.setLoading(true)
        // The page is advanced before the request, so the error handler can check whether page
        // still refers to this request.
        val nextPage = ++page
        val subscription = sharebookMemberHelper.list(team.id, sharebook.id, nextPage, 50)
            .toNetworkObservable(scheduler)
            .subscribe(
                { appendMembers(it) },
                {
                    // Rolls back only if nothing moved page in the meantime; if a refresh reset it
                    // to 1 while page 2 was loading, page stays 1.
                    if (page == nextPage) {
                        page--
                    }
                    fail(it)
                }
            )

        SubscriptionUtils.add(subscription, this.subscription)
    }

    private fun appendMembers(response: PagedResponse<SharebookMember>) {
        view.setLoading(false)

        // The filter applies only to the rows shown; totalCount and totalPages are taken unchanged
        // from the metadata.
        val members = response.list.filter { it.status == "joined" }
        val metaInfo = response.metaInfo

        view.addItems(members)
        totalCount = metaInfo.totalCount
        totalPages = metaInfo.totalPages
    }

    fun onMemberDataChanged(dataResult: DataResult<SharebookMember>, membersSize: Int) {
        val member = dataResult.data
        when {
            dataResult.added() -> {
                view.addItem(member)
                view.setBoxEmptyVisible(false)
            }
            dataResult.updated() -> {
                val id = member.id
                view.replace(id, member)
            }
            dataResult.deleted() -> {
                val id = member.id
                view.delete(id)

                // membersSize is the count before this deletion, so a size of 1 means the list is
                // now empty and the empty box appears.
                val hasItems = (membersSize - 1) > 0
                if (!hasItems) {
                    view.setBoxEmptyVisible(true)
                }
            }
        }
    }

    private fun loadMembers(teamId: Long, sharebookId: Long) {
        // Resetting the page and clearing the rows before the request makes a refresh restart
        // paging from an empty list.
        page = 1
        view.setLoading(true)
        view.clearItems()

        val subscription = sharebookMemberHelper.list(teamId, sharebookId, page, 50)
            .toNetworkObservable(scheduler)
            .subscribe(
                { refreshMembers(it) },
                { fail(it) }
            )

        SubscriptionUtils.add(subscription, this.subscription)
    }

    private fun refreshMembers(response: PagedResponse<SharebookMember>) {
        val members = response.list.filter { it.status == "joined" }
        val metaInfo = response.metaInfo

        totalCount = metaInfo.totalCount
        totalPages = metaInfo.totalPages

        view.onView()
        view.setLoading(false)
        view.setRefreshing(false)
        view.addItems(members)

        // Emptiness comes from the server's totalCount, not from the filtered list.
        val isListEmpty = metaInfo.totalCount == 0
        view.setBoxEmptyVisible(isListEmpty)
        // A default sharebook whose total is exactly 1 hides the list; any other sharebook keeps
        // it visible.
        view.setListVisibility(!sharebook.isDefault || (metaInfo.totalCount > 1))

        // In that one-member case, the invitation box is shown when an admin is among the joined
        // members; otherwise the list is shown again.
        if (sharebook.isDefault && metaInfo.totalCount == 1) {
            val admin = members.firstOrNull { it.isAdmin }
            if (admin != null) {
                view.setBoxMemberInvitationInducementVisibility(true)
                view.initBoxMemberInvitationInducement(admin)
            } else {
                view.setListVisibility(true)
            }
        }

        view.notifyMembersLoaded(members, totalCount)
    }

    fun onClickAddMemberItem() {
        logger.log("click", "banner", buildLogPayloads())

        // A team with an inactive contract gets only a toast and no navigation.
        if (!team.contract.isActive) {
            view.showToast(R.string.sharebook_inactive_ban_guide)
            return
        }

        if (sharebook.isDefault) {
            // The stored session ID defaults to 0L when absent, so in a default sharebook only a
            // matching admin reaches the invite screen, and everyone else goes to member add.
            val sessionUserId = SessionPreferences2.getLong("ID", 0L)
            val adminUserId = team.adminUserId
            if (adminUserId == null || adminUserId != sessionUserId) {
                view.goToMemberAddActivity(team, sharebook)
                return
            }
            view.goToInviteTeamMemberActivity(team, totalCount)
        } else {
            view.goToMemberAddActivity(team, sharebook)
        }
    }

    fun onClickAdmin(member: SharebookMember) {
        // Members without a teamUser or stack are ignored without feedback.
        val user = member.teamUser ?: return
        val stack = user.stack ?: return
        view.goToMemberStackActivity(team.id, sharebook.id, member, stack)
    }

    fun onClickInviteMember() {
        logger.log("click", "cta", buildLogPayloads())
        view.goToInviteTeamMemberActivity(team, totalCount)
    }

    /**
     * Reads the lateinit team and sharebook fields, so it is valid only after onViewCreated has
     * set them.
     */
    private fun buildLogPayloads(): List<Payload> {
        return listOf(
            TeamPayload(team.id),
            CategoryPayload(sharebook.category),
            TeamMemberCountPayload(totalCount)
        )
    }

    /**
     * Implemented by the screen; the presenter drives it only through these calls.
     */
    interface MemberListView : BasePresenter.BaseView2 {
        fun initEvent()
        fun initList(team: Team, sharebook: Sharebook)
        fun notifyDateSetChanged()
        fun addItem(item: SharebookMember)
        fun addItems(items: List<SharebookMember>)
        fun clearItems()
        fun replace(id: Long, item: SharebookMember)
        fun delete(id: Long)
        fun setBoxEmptyVisible(visible: Boolean)
        fun setListVisibility(visible: Boolean)
        fun setLoading(loading: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun notifyMembersLoaded(members: List<SharebookMember>, totalCount: Int)
        fun goToMemberAddActivity(team: Team, sharebook: Sharebook)
        fun goToInviteTeamMemberActivity(team: Team, memberCount: Int)
        fun goToMemberStackActivity(teamId: Long, sharebookId: Long, member: SharebookMember, stack: Stack)
        fun initBoxMemberInvitationInducement(admin: SharebookMember)
        fun setBoxMemberInvitationInducementVisibility(visible: Boolean)
    }
}
