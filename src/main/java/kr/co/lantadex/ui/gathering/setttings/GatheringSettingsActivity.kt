/*
 * Shows the settings screen for the gathering passed in the intent and decides which sections the
 * user sees from their role. onCreate runs its setup in a fixed order: the gathering is read
 * first, then the header shows its member count, then the presenter is asked for the current
 * member, whose reply arrives in onMyInfoLoaded or onFail. DataBus subscriptions redraw the header
 * when this gathering changes and re-apply the role layout when the current member's record
 * changes. Row clicks either open other gathering screens or show confirmation dialogs that pass
 * leave and delete to the presenter.
 */
package kr.co.lantadex.ui.gathering.setttings

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.color

import com.dranotra.designsystem.component.listmenu.ListMenuItem

import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringSettingsBinding
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameActivity
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminActivity
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishActivity
import kr.co.lantadex.ui.gathering.setttings.members.invitation.GatheringInvitationActivity
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.intent.ActivityStarter

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class GatheringSettingsActivity : BaseActivity(), GatheringSettingsPresenter.GatheringSettingsView {

    private lateinit var binding: GatheringSettingsBinding
    /**
     * Null until setupViews reads the intent extra. onGatheringUpdated replaces it, so later
     * clicks send the newest copy to the next screens.
     */
    private var gathering: Gathering? = null
    /**
     * Set only by onMyInfoLoaded. Its id filters member updates in isMyMemberUpdate, and while it
     * is null confirmLeave treats the user as a non-admin.
     */
    var me: GatheringMember? = null

    lateinit var presenter: GatheringSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GatheringSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViews must run before setupToolbar and applyPermissionVisibility, because both of
        // them read gathering.
        setupViews()
        initState()
        setupToolbar()
        applyPermissionVisibility()
        registerDataObservers()
        setClickListeners()
    }

    private fun initState() {
        binding.rdsTxtParticipatedAt.leftArgument = ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_participated_at))
        binding.rdsAdmin.leftArgument = ListMenuItem.LeftArgument.Title(getString(R.string.word_admin))
        binding.rdsChangeName.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_change_name)), ListMenuItem.RightArgument.Arrow)
        binding.rdsDelegateAdmin.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_delegate_admin)), ListMenuItem.RightArgument.Arrow)
        binding.rdsInvite.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_invite)), ListMenuItem.RightArgument.Arrow)
        binding.rdsBanish.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_banish)), ListMenuItem.RightArgument.Arrow)
        binding.rdsLeave.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_leave)), ListMenuItem.RightArgument.Arrow)
        binding.rdsDelete.setMainTextColor(R.color.accent100)
        binding.rdsDelete.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.gathering_settings_delete)), ListMenuItem.RightArgument.Arrow)
    }

    private fun setupViews() {
        // The same key is used when openEditName and openInvitation pass the gathering on to their
        // screens.
        intent.getParcelableExtra<Gathering>("GATHERING_INTENT_KEY").let {
            if (it == null) {
                finish()
            }
            gathering = it
        }

        setToolbarTitle(R.string.word_settings)
    }

    private fun setupToolbar() {
        // Builds a two-colour header: the title in contents200, then a space and the member count
        // in secondary100, for example the title followed by " 12".
        binding.rdsHeaderMembers.setText(SpannableStringBuilder()
            .color(
                ContextCompat.getColor(appContext, R.color.contents200)) {
                append(getString(R.string.gathering_settings_header_members)) }
            .color(
                ContextCompat.getColor(appContext, R.color.secondary100)) {
                append(" " + gathering?.memberCount) })
    }

    private fun applyPermissionVisibility() {
        // When hasMaster is true, which boxes show depends on the presenter's reply. Otherwise
        // only the etc box shows, with delete hidden and leave at full opacity and enabled.
        if (StackService.hasMaster()) {
            gathering?.let { presenter.me(it.id) }
        } else {
            binding.boxInfo.visibility = View.GONE
            binding.boxAdmin.visibility = View.GONE
            binding.boxMembers.visibility = View.GONE
            binding.boxEtc.visibility = View.VISIBLE

            binding.rdsDelete.visibility = View.GONE
            binding.rdsLeave.alpha = 1.0f
            binding.rdsLeave.isEnabled = true
        }
    }

    private fun setClickListeners() {
        binding.rdsChangeName.setOnClickListener { onChangeNameClick() }
        binding.rdsDelegateAdmin.setOnClickListener { onDelegateAdminClick() }
        binding.rdsInvite.setOnClickListener { onInviteClick() }
        binding.rdsBanish.setOnClickListener { onBanishClick() }
        binding.rdsLeave.setOnClickListener { onLeaveClick() }
        binding.rdsDelete.setOnClickListener { onDeleteClick() }
    }

    private fun onChangeNameClick() = openEditName()
    private fun onDelegateAdminClick() = openDelegateAdmin()
    private fun onInviteClick() = openInvitation()
    private fun onBanishClick() = openBanish()
    private fun onLeaveClick() = confirmLeave()
    private fun onDeleteClick() = confirmDelete()

    /**
     * Admins get the admin box, banish and delete, and leave is dimmed to 0.3 alpha. It stays
     * clickable, so confirmLeave shows a guide instead of leaving. Non-admins get the info box
     * with their join date and an admin name instead.
     */
    override fun onMyInfoLoaded(member: GatheringMember) {
        this.me = member
        member.let {
            binding.boxMembers.visibility = View.VISIBLE
            binding.boxEtc.visibility = View.VISIBLE
            if (it.isAdmin()) {
                binding.boxInfo.visibility = View.GONE
                binding.boxAdmin.visibility = View.VISIBLE

                binding.rdsBanish.visibility = View.VISIBLE
                binding.rdsDelete.visibility = View.VISIBLE
                binding.rdsLeave.alpha = 0.3f
            } else {
                binding.boxInfo.visibility = View.VISIBLE
                binding.boxAdmin.visibility = View.GONE

                binding.rdsBanish.visibility = View.GONE
                binding.rdsDelete.visibility = View.GONE
                binding.rdsLeave.alpha = 1.0f

                // createdAt is the member's own record, so this row shows when the current user
                // joined, formatted by DateUtils.convertHeaderFormat.
                binding.rdsTxtParticipatedAt.rightArgument = ListMenuItem.RightArgument.Text(SpannableStringBuilder(DateUtils.convertHeaderFormat(it.createdAt)))
                // Shows the first entry of gathering.admins. It is an empty string when the list
                // is empty, and a null text when gathering is null.
                binding.rdsAdmin.rightArgument = ListMenuItem.RightArgument.Text(SpannableStringBuilder(gathering?.let {
                    if (it.admins.isNotEmpty()) it.admins[0].name
                    else ""
                }))
            }
        }
    }

    /**
     * When the member lookup fails, only the members and etc boxes are shown, without any of the
     * role-specific changes made in onMyInfoLoaded.
     */
    override fun onFail() {
        binding.boxMembers.visibility = View.VISIBLE
        binding.boxEtc.visibility = View.VISIBLE
    }

    //region Data Observers
    private fun registerDataObservers() {
        // Both registrations add to subscriptions. Each handler receives the stream for its type
        // and returns the resulting subscription.
        DataBus.get().register(subscriptions, Gathering::class.java, this::observeGatheringUpdates)
        DataBus.get().register(subscriptions, GatheringMember::class.java, this::observeMemberUpdates)
    }

    private fun observeGatheringUpdates(observable: Observable<DataResult<Gathering>>) =
        observable.observeOn(AndroidSchedulers.mainThread())
            .filter(this::isGatheringUpdated)
            .subscribe(this::onGatheringUpdated, Throwable::printStackTrace)

    /**
     * Lets through only results marked as updated whose id matches the shown gathering. The cast
     * allows null data, and its null id is then compared with gathering's id.
     */
    private fun isGatheringUpdated(result: DataResult<Gathering>) =
        result.updated() && (result.data as Gathering?)?.id == gathering?.id

    /**
     * Only the header depends on gathering fields among the visible rows, so redrawing it is
     * enough to show the new member count.
     */
    private fun onGatheringUpdated(result: DataResult<Gathering>) {
        gathering = result.data as Gathering?
        setupToolbar()
    }

    private fun observeMemberUpdates(observable: Observable<DataResult<GatheringMember>>) =
        observable.observeOn(AndroidSchedulers.mainThread())
            .filter(this::isMyMemberUpdate)
            .subscribe(this::onMemberUpdated, Throwable::printStackTrace)

    /**
     * Casts data as non-null. The updated() check is done later, in onMemberUpdated, not here.
     */
    private fun isMyMemberUpdate(result: DataResult<GatheringMember>) =
        (result.data as GatheringMember).id == me?.id

    /**
     * Re-running onMyInfoLoaded re-applies the whole role layout, so a change to the user's admin
     * status takes effect while the screen is open.
     */
    private fun onMemberUpdated(result: DataResult<GatheringMember>) {
        if (result.updated()) {
            onMyInfoLoaded(result.data as GatheringMember)
        }
    }
    //endregion

    //region Navigation
    private fun openEditName() =
        ActivityStarter.startActivity(appContext, Intent(appContext, GatheringEditNameActivity::class.java)
            .putExtra("GATHERING_INTENT_KEY", gathering))

    /**
     * Passes only the id, under a different key from openEditName and openInvitation, which pass
     * the whole gathering.
     */
    private fun openDelegateAdmin() =
        ActivityStarter.startActivity(appContext, Intent(appContext, GatheringDelegateAdminActivity::class.java)
            .putExtra("GATHERING_ID_INTENT_KEY", gathering?.id))

    private fun openInvitation() =
        ActivityStarter.startActivity(appContext, Intent(appContext, GatheringInvitationActivity::class.java)
            .putExtra("GATHERING_INTENT_KEY", gathering))

    /**
     * Like openDelegateAdmin, this sends only the id; a null gathering puts a null extra.
     */
    private fun openBanish() =
        ActivityStarter.startActivity(appContext, Intent(appContext, GatheringBanishActivity::class.java)
            .putExtra("GATHERING_ID_INTENT_KEY", gathering?.id))

    /**
     * Admins get a guide dialog and return early, so presenter.leave is never reached for them
     * from this path. Others must confirm in a dialog whose positive button, labelled leave and
     * coloured accent100, calls presenter.leave with the gathering id. If gathering is null,
     * nothing is shown.
     */
    private fun confirmLeave() {
            if (me?.isAdmin() == true) {
                showConfirmDialog(R.string.gathering_leave_admin_guide, 0)
                return
            }
            gathering?.let {
                showDialog(DialogFactory.create(
                    appContext,
                    R.string.gathering_leave_confirm_guide,
                    { _, _ -> presenter.leave(it.id) },
                    R.string.word_leave,
                    R.color.accent100,
                    true,
                    R.string.gathering_leave_confirm_title
                ))
            }
    }

    /**
     * Uses the same dialog shape as the leave dialog, but its positive button calls
     * presenter.delete. It evaluates to null and shows nothing when gathering is null.
     */
    private fun confirmDelete() =
        gathering?.let {
            showDialog(DialogFactory.create(
                appContext,
                R.string.gathering_delete_confirm_guide,
                { _, _ -> presenter.delete(it.id) },
                R.string.word_delete,
                R.color.accent100,
                true,
                R.string.gathering_delete_confirm_title
            ))
        }
    //endregion
}
