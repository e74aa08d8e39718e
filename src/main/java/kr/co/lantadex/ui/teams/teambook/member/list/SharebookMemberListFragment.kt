/*
 * Shows a sharebook's members and acts as the MemberListView whose methods the presenter calls to
 * change the screen. newInstance packs the team and sharebook into an Argument inside the
 * fragment's arguments, and onViewCreated unpacks it and hands both to the presenter. List changes
 * go to the adapter and visibility switches go to the binding's views. Navigation methods build
 * intents for the invite, add and member-stack screens. Loaded members are also passed up to the
 * host when the host implements MembersLoadedListener.
 */
package kr.co.lantadex.ui.teams.teambook.member.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.FragmentSharebookMembersBinding
import kr.co.lantadex.data.entity.log.FromPayload
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.sharebook.SharebookMember
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity
import kr.co.lantadex.util.intent.ActivityStarter

class SharebookMemberListFragment :
    BaseFragment(), MemberListPresenter.MemberListView {

    private var binding: FragmentSharebookMembersBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val myBinding get() = binding!!

    lateinit var adapter: SharebookMemberListAdapter

    /**
     * Like adapter, this must be assigned before onViewCreated runs, or the first access throws.
     */
    lateinit var presenter: MemberListPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the framework attaches the returned root itself.
        binding = FragmentSharebookMembersBinding.inflate(inflater, container, false)
        return myBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance uses; with no arguments, both values reach the
        // presenter as null.
        val argument = arguments?.getParcelable<Argument>("SHAREBOOK_MEMBER_LIST_ARGUMENT_KEY")
        presenter.onViewCreated(argument?.team, argument?.sharebook)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun initEvent() {
        // Each SharebookMember received is forwarded with adapter.realItemCount, so the adapter
        // must already be assigned.
        subscribeData(SharebookMember::class.java) { t ->
            presenter.onMemberDataChanged(t, adapter.realItemCount)
        }
    }

    override fun initList(team: Team, sharebook: Sharebook) {
        myBinding.refresh.setOnRefreshListener { presenter.onRefresh() }
        myBinding.list.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addOnScrollListener(object : ScrollListener() {
                override fun onScrollBottom() {
                    presenter.onScrollBottom()
                }
            })
            // The team and sharebook are set on the adapter before it is attached to the
            // RecyclerView.
            adapter.setTeam(team, sharebook)
            // Taps from the adapter's item view listener reach the presenter as an add-member
            // click.
            adapter.setItemViewListener { presenter.onClickAddMemberItem() }
            it.adapter = adapter
        }
    }

    override fun initBoxMemberInvitationInducement(member: SharebookMember) {
        myBinding.boxMemberInvitationInducement.initialize(
            member = member,
            onClickAdmin = { presenter.onClickAdmin(it) },
            onClickInvite = { presenter.onClickInviteMember() }
        )
    }

    override fun setBoxEmptyVisible(visible: Boolean) {
        myBinding.txtEmptyMember.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBoxMemberInvitationInducementVisibility(visible: Boolean) {
        myBinding.boxMemberInvitationInducement.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setListVisibility(visible: Boolean) {
        myBinding.list.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Loading state is shown through the adapter, not through a separate view.
     */
    override fun setLoading(loading: Boolean) {
        adapter.setLoading(loading)
    }

    override fun setRefreshing(refreshing: Boolean) {
        myBinding.refresh.isRefreshing = refreshing
    }

    override fun clearItems() {
        adapter.clear()
    }

    override fun addItem(member: SharebookMember) {
        adapter.add(member)
    }

    override fun addItems(member: List<SharebookMember>) {
        adapter.addAll(member)
    }

    override fun replace(
        id: Long,
        member: SharebookMember
    ) {
        adapter.replaceById(id, member)
    }

    override fun delete(id: Long) {
        adapter.removeById(id)
    }

    override fun notifyDateSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun goToInviteTeamMemberActivity(
        team: Team,
        memberCount: Int
    ) {
        // memberCount is wrapped in a TeamMemberCountPayload, and the source is tagged
        // teambook_members for the invite screen.
        val intent = Intent(baseContext, TeamInviteActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", team)
            .putExtra("LOG_CATEGORY_KEY", "teamInvite")
            .putExtra("LOG_MEMBER_COUNT_PAYLOAD_KEY", TeamMemberCountPayload(memberCount))
            .putExtra("LOG_FROM_PAYLOAD_KEY", FromPayload("teambook_members"))
        ActivityStarter.startActivity(baseContext, intent)
    }

    override fun goToMemberAddActivity(
        team: Team,
        sharebook: Sharebook
    ) {
        val intent = Intent(baseContext, SharebookMemberAddActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", team)
            .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
            .putExtra("SHAREBOOK_MEMBER_ADD_FROM_PAYLOAD_KEY", FromPayload("teambook_members"))
        ActivityStarter.startActivity(baseContext, intent)
    }

    /**
     * The ids travel under their own keys, separate from the member and stack objects.
     */
    override fun goToMemberStackActivity(teamId: Long, sharebookId: Long, member: SharebookMember, stack: Stack) {
        val intent = Intent(baseContext, SharebookMemberStackActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
            .putExtra("SHAREBOOK_MEMBER_INTENT_KEY", member)
            .putExtra("STACK_INTENT_KEY", stack)
        ActivityStarter.startActivity(baseContext, intent)
    }

    override fun notifyMembersLoaded(members: List<SharebookMember>, totalCount: Int) {
        // If the host context is not a MembersLoadedListener, the safe cast yields null and the
        // call is dropped.
        val listener = baseContext as? MembersLoadedListener
        listener?.onMembersLoaded(members, totalCount)
    }

    /**
     * Parcels the fragment's optional team and sharebook; createFromParcel must read in the exact
     * order that writeToParcel writes.
     */
    data class Argument(val team: Team?, val sharebook: Sharebook?) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Presence flag for team, followed by its fields
            if (team == null) {
                // A null team writes only 0, so the reader sees 0, skips Team.CREATOR and reads
                // the sharebook next.
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Team's fields are written inline, so they are read back with Team.CREATOR rather
                // than readParcelable.
                team.writeToParcel(out, flags)
            }
            // writeParcelable also stores the class name, which is why the reader passes a class
            // loader.
            out.writeParcelable(sharebook, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument
                = Argument(
                    team = if (parcel.readInt() != 0) Team.CREATOR.createFromParcel(parcel) else null,
                    sharebook = parcel.readParcelable<Sharebook>(Argument::class.java.classLoader)
                )

                // Required by Parcelable.Creator for array creation; every entry starts as null.
                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            team: Team?,
            sharebook: Sharebook?
        ): SharebookMemberListFragment = SharebookMemberListFragment().apply {
            // Stored under the same key that onViewCreated reads.
            arguments = bundleOf("SHAREBOOK_MEMBER_LIST_ARGUMENT_KEY" to Argument(team, sharebook))
        }
    }
}
