/*
 * Shows the team inquiry form and hands every field edit and the confirm tap to
 * TeamInquiryPresenter, which drives the screen back through the InquiryView setters. Launch
 * values travel as one parcelable Argument built by newIntent and unpacked in onCreate. presenter
 * is lateinit, so it has to be assigned before onCreate reaches presenter.onCreate, or an
 * exception is thrown.
 */
package kr.co.lantadex.ui.teams.inquiry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.binding.TeamInquiryBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.AppDialog

class TeamInquiryActivity : BaseActivity(), TeamInquiryPresenter.InquiryView {
    lateinit var presenter: TeamInquiryPresenter
    private lateinit var binding: TeamInquiryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before initToolbar, which reads binding.appBar.
        binding = TeamInquiryBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initToolbar()
        // A missing extra yields null, and the safe calls then pass null for team and both
        // payloads.
        intent.getParcelableExtra<Argument?>(TEAM_PRODUCT_GUIDE_ARGUMENT_KEY).let {
            presenter.onCreate(it?.team, it?.fromPayload, it?.landingPayload)
        }
    }

    /**
     * Both the system back key and the toolbar's navigation only show a confirmation dialog;
     * super.onBackPressed is not called, so the screen closes only through onFinish on the
     * positive button.
     */
    override fun onBackPressed() {
        AppDialog.DialogBuilder(context)
                .setTitle(R.string.team_inquiry_cancel_confirm_dialog_title)
                .setMessage(R.string.alert_edit_abort_description)
                .setPositiveButtonText(R.string.word_finish)
                .setPositiveButtonListener { onFinish() }
                .build()
                .let { showDialog(it) }
    }

    private fun initToolbar() {
        // Sends toolbar navigation through the same confirmation dialog as the back key.
        binding.appBar.onNavigate {
            onBackPressed()
        }
    }

    /**
     * Invoked by the presenter, which decides when edits start being reported; after that, each
     * change in any of the seven fields goes straight to its own update method.
     */
    override fun setInputListeners() {
        binding.inputName.setOnTextChangedListener {
            presenter.updateName(it)
        }
        binding.inputPhoneNumber.setOnTextChangedListener {
            presenter.updatePhoneNumber(it)
        }
        binding.inputEmail.setOnTextChangedListener {
            presenter.updateEmail(it)
        }
        binding.inputCompany.setOnTextChangedListener {
            presenter.updateCompany(it)
        }
        binding.inputDepartmentPosition.setOnTextChangedListener {
            presenter.updateDepartmentAndPosition(it)
        }
        binding.inputExpectedMemberCount.setOnTextChangedListener {
            presenter.updateExpectedMemberCount(it)
        }
        binding.inputInquiryContents.setOnTextChangedListener {
            presenter.updateInquiryContents(it)
        }
    }

    /**
     * Setters exist for five fields only; expected member count and inquiry contents have none, so
     * the presenter cannot prefill them.
     */
    override fun setName(name: String) {
        binding.inputName.text = name
    }

    override fun setPhoneNumber(phoneNumber: String) {
        binding.inputPhoneNumber.text = phoneNumber
    }

    override fun setEmail(email: String) {
        binding.inputEmail.text = email
    }

    override fun setCompany(company: String) {
        binding.inputCompany.text = company
    }

    override fun setDepartmentAndPosition(departmentAndPosition: String) {
        binding.inputDepartmentPosition.text = departmentAndPosition
    }

    override fun setBtnConfirmEnable(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun setBtnConfirmClickListener() {
        // Taps go to the presenter, while whether the button is enabled is set separately through
        // setBtnConfirmEnable.
        binding.btnConfirm.setOnClickListener { presenter.onClickConfirmButton() }
    }

    override fun setBtnConfirmBackground(backgroundRes: Int) {
        binding.btnConfirm.setBackgroundResource(backgroundRes)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * All three fields are nullable, so the screen can be opened without a team or payloads.
     */
    @Parcelize
    data class Argument(
            val team: Team?,
            val fromPayload: TeamFromPayload?,
            val landingPayload: TeamLandingPayload?,
    ) : Parcelable

    companion object {
        /**
         * Written in newIntent and read in onCreate; both sides use this one constant, so the key
         * always matches.
         */
        private const val TEAM_PRODUCT_GUIDE_ARGUMENT_KEY = "TEAM_PRODUCT_GUIDE_ARGUMENT_KEY"

        fun newIntent(
                context: Context,
                team: Team?,
                fromPayload: TeamFromPayload?,
                landingPayload: TeamLandingPayload?,
        ): Intent {
            // The three values are bundled into one Argument under a single extra key.
            return Intent(context, TeamInquiryActivity::class.java)
                    .putExtra(
                            TEAM_PRODUCT_GUIDE_ARGUMENT_KEY,
                            Argument(
                                    team = team,
                                    fromPayload = fromPayload,
                                    landingPayload = landingPayload,
                            )
                    )
        }
    }
}
