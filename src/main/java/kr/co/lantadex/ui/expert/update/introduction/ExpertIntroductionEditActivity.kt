/*
 * Hosts the screen for adding or editing an expert's introduction and acts as the View that
 * ExpertIntroductionEditPresenter drives. onCreate reads the profile and an optional campaign key
 * from the intent and hands them to the presenter. The presenter then fills the text field, hint
 * and keyboard through the View callbacks. The toolbar save item, the back key and both confirm
 * dialogs pass the current field text back to the presenter, which decides whether to save, show a
 * dialog or let the screen close.
 */
package kr.co.lantadex.ui.expert.update.introduction

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.binding.ActivityExpertIntroductionEditBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardUtils

class ExpertIntroductionEditActivity : BaseActivity(), ExpertIntroductionEditPresenter.View {
    private lateinit var binding: ActivityExpertIntroductionEditBinding
    lateinit var presenter: ExpertIntroductionEditPresenter
    lateinit var label: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpertIntroductionEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is absent, campaignPayload is null and is passed on as null.
        val campaignPayload = intent.getStringExtra("EXPERT_CAMPAIGN_KEY")?.let(::CampaignPayload)
        val profile = intent.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        // Without a profile there is nothing to edit, so the screen finishes before the presenter
        // is ever started.
        if (profile != null) {
            presenter.onCreate(profile, campaignPayload)
        } else {
            finish()
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.expert_edit_introduction)
        ToolbarMenu(toolbar).apply {
            val color = ContextCompat.getColor(context, R.color.secondary100)
            val title = getString(R.string.word_save)
            append(TextMenuItem(context, color, title, {
                // Passes the untrimmed text; the presenter trims it, or treats blank text as
                // empty.
                presenter.onClickSave(binding.inputIntroduction.getText()?.toString())
            }))
        }
    }

    override fun onBackPressed() {
        val content = binding.inputIntroduction.getText()?.toString()
        // The presenter returns true only when it has shown a dialog instead, and only then is the
        // default back behaviour skipped.
        if (!presenter.isBackPressHandled(content)) {
            super.onBackPressed()
        }
    }

    override fun isContentChanged(): Boolean = binding.inputIntroduction.isChanged()

    override fun showEditAbortPopUp() {
        showDialog(AppDialog.Builder(context)
            .setTitle(R.string.alert_edit_abort_title)
            .setMessage(R.string.alert_edit_abort_description)
            .setPositiveButtonText(R.string.word_finish)
            .setPositiveButtonColor(R.color.accent100)
            .setPositiveButtonListener { onFinish() }
            .setNegativeEnabled(true)
            .build())
    }

    override fun initIntroductionText(text: String?) {
        binding.inputIntroduction.initText(text)
        // Puts the cursor after the loaded text, or at 0 when the field yields null.
        binding.inputIntroduction.setSelection(binding.inputIntroduction.getText()?.length ?: 0)
    }

    override fun setIntroductionPlaceholder(text: String) {
        binding.inputIntroduction.setHintText(text)
    }

    override fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputIntroduction)
    }

    override fun showSaveConfirmPopup(message: String) {
        // The positive button only logs "back"; it neither saves nor finishes.
        showDialog(AppDialog.Builder(context)
            .setMessage(message)
            .setPositiveButtonText(R.string.expert_edit_introduction_empty_back)
            .setPositiveButtonListener { presenter.log("inducePopup", "back") }
            .setNegativeEnabled(true)
            .setNegativeButtonText(R.string.expert_edit_introduction_empty_save)
            .setNegativeButtonListener {
                // The negative button is the save path here: it saves the trimmed text, or "" when
                // the field yields null.
                presenter.log("inducePopup", "exit")
                presenter.save(binding.inputIntroduction.getText()?.toString()?.trim().orEmpty())
            }
            .build())
    }

    override fun showExitConfirmPopup(message: String) {
        showDialog(AppDialog.Builder(context)
            .setMessage(message)
            .setPositiveButtonText(R.string.expert_edit_introduction_empty_back)
            .setPositiveButtonListener { presenter.log("backPopup", "back") }
            .setNegativeEnabled(true)
            .setNegativeButtonText(R.string.expert_edit_introduction_empty_exit)
            .setNegativeButtonListener {
                // Records the no-content event before closing, though only when the stored
                // introduction was also empty.
                presenter.sendExitIntroWithNoContentEvent()
                presenter.log("backPopup", "exit")
                finish()
            }
            .build())
    }

}
