/*
 * Shows three permission toggles for one shared book of a team and sends each change to the
 * server. onCreate reads the team and shared book from the intent, inflates the layout and asks
 * sharebookHelper.getPermit for the current permission. On success the toggles are filled and
 * wired; on failure a toast is shown and onFinish is called. Each toggle flip logs an event and
 * sends a permission holding just that one flag through putPermit. If that call fails, it either
 * opens the product guide dialog or fails the screen, then sets the toggle back.
 */
package kr.co.lantadex.ui.teams.teambook.settings

import android.os.Bundle
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.ShareBookPermissionBinding
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.sharebook.SharebookPermission
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.sharebook.SharebookHelper
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog

/**
 * [팀명함첩 권한 수정 화면]을 관리하는 Activity
 */
class SharebookPermissionActivity : BaseActivity() {
    private val tracker: TeamLogger = TeamLogger("teambookPermissionSettings")
    private lateinit var binding: ShareBookPermissionBinding
    private lateinit var team: Team
    private lateinit var sharebook: Sharebook

    /**
     * Must be assigned before onCreate reaches setupViews, because it is lateinit and read there.
     */
    lateinit var sharebookHelper: SharebookHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later steps read team and sharebook, so the intent extras are loaded before anything
        // else.
        initState()
        binding = ShareBookPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.sharebook_permission_title)
        setToolbarSubTitle(sharebook.name)
    }

    private fun initState() {
        // A missing extra throws IllegalArgumentException, which ends onCreate with an exception
        // rather than showing a half-filled screen.
        team = intent.getParcelableExtra("TEAM_INTENT_KEY")
            ?: throw IllegalArgumentException()

        sharebook = intent.getParcelableExtra("SHAREBOOK_INTENT_KEY")
            ?: throw IllegalArgumentException()
    }

    private fun setupViews() {
        // offView before the request and onView on its success bracket the load of the current
        // permission.
        offView()

        subscriptions.add(
            sharebookHelper.getPermit(team.id, sharebook.id).subscribe(
                { permission -> permission.applyToViews()},
                { error -> error.handle()}
            )
        )
    }

    private fun SharebookPermission.applyToViews() {
        onView()

        // A null flag from the server shows as unchecked.
        binding.rdsExport.setArgument(
            leftArgument = ListMenuItem.LeftArgument.Title(
                mainTitle = getString(R.string.sharebook_permission_export),
            ),
            rightArgument = ListMenuItem.RightArgument.Toggle(
                checked = fileDownload ?: false,
                isShowForbiddenTag = true,
            )
        )

        binding.rdsCopyToMybook.setArgument(
            leftArgument = ListMenuItem.LeftArgument.Title(
                mainTitle = getString(R.string.sharebook_permission_copy_to_mybook),
            ),
            rightArgument = ListMenuItem.RightArgument.Toggle(
                checked = mybookSave ?: false,
                isShowForbiddenTag = true,
            )
        )

        binding.rdsSaveContact.setArgument(
            leftArgument = ListMenuItem.LeftArgument.Title(
                mainTitle = getString(R.string.sharebook_permission_save_contact),
            ),
            rightArgument = ListMenuItem.RightArgument.Toggle(
                checked = contactSave ?: false,
                isShowForbiddenTag = true,
            )
        )

        // Listeners are bound only after setArgument, because bindToggleListener casts the
        // rightArgument set above to Toggle.
        binding.rdsExport.bindToggleListener()
        binding.rdsCopyToMybook.bindToggleListener()
        binding.rdsSaveContact.bindToggleListener()
    }

    private fun Throwable.handle() {
        ErrorHandler.failToast(this, viewContract)
        onFinish()
    }

    private fun ListMenuItem.bindToggleListener() {
        // This cast holds only for items whose right argument is a Toggle, as applyToViews sets
        // for all three items.
        val toggle = rightArgument as ListMenuItem.RightArgument.Toggle
        toggle.toggleChangeListener = { isChecked ->
            val permission = buildPermission(isChecked)

            val target = getToggleKey(id)
            tracker.log(
                action = target,
                payloads = listOf(TeamPayload(team.id)),
            )

            subscriptions.add(sharebookHelper.putPermit(
                team.id,
                sharebook.id,
                permission,
            ).subscribe(
                { },
                { error ->
                    val shouldAllowProductGuide = error is TeambookException && error.isUpgradeRequired
                    // An upgrade-required TeambookException opens the product guide instead of the
                    // error toast, so the screen stays open; any other error goes through handle,
                    // which also calls onFinish.
                    if (shouldAllowProductGuide) {
                        showProductGuideDialog()
                    } else {
                        error.handle()
                    }

                    // Revert the toggle when the update fails
                    toggle.checked = isChecked.not()
                }
            ))
        }
    }

    /**
     * Only the flag matching the toggled item's id is set on a fresh SharebookPermission; the
     * other two stay as the constructor leaves them, and an unknown id sets none.
     */
    private fun ListMenuItem.buildPermission(isChecked: Boolean): SharebookPermission {
        val itemId = id
        return SharebookPermission().apply {
            when (itemId) {
                binding.rdsExport.id -> {
                    fileDownload = isChecked
                }

                binding.rdsCopyToMybook.id -> {
                    mybookSave = isChecked
                }

                binding.rdsSaveContact.id -> {
                    contactSave = isChecked
                }
            }
        }
    }

    /**
     * Maps each toggle's view id to the action name sent to tracker; an id outside the three gives
     * an empty string.
     */
    private fun getToggleKey(id: Int): String {
        return when (id) {
            binding.rdsExport.id -> "exportToggle"
            binding.rdsCopyToMybook.id -> "copyToMybookToggle"
            binding.rdsSaveContact.id -> "saveContactToggle"
            else -> ""
        }
    }

    /**
     * Uses the permission-management title and message strings and passes the current team to the
     * dialog.
     */
    private fun showProductGuideDialog() {
        val title = resources
            .getString(R.string.team_product_guide_dialog_title_to_manage_permission)

        val message = resources
            .getString(R.string.team_product_guide_dialog_message_to_manage_permission)

        // The logCategory matches the tracker's screen name.
        TeamProductGuideDialog.newInstance(
            title = title,
            message = message,
            team = team,
            logCategory = "teambookPermissionSettings"
        ).show(supportFragmentManager, TeamProductGuideDialog::class.java.simpleName)
    }
}
