/*
 * Lets the user add, change or delete one language entry of an expert profile, acting as the view
 * for an injected presenter that holds the editing state. onCreate reads a required profile, an
 * optional language being edited and optional campaign text from the intent, hands them to the
 * presenter, logs an entry event and then attaches click listeners. The name and level pickers
 * send each choice back to the presenter, which updates this view through setLanguageName,
 * setLanguageLevel and enableSaveBtn. The save button exists only after initAppBar runs, so calls
 * on it before then do nothing.
 */
package kr.co.lantadex.ui.expert.update.language

import android.os.Bundle
import android.view.View
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertLanguageEditBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.data.entity.expert.Level
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.decoration.DialogBuilder

class ExpertLanguageEditActivity : BaseActivity(), LanguageEditPresenter.LanguageEditView {

    private lateinit var binding: ExpertLanguageEditBinding

    @Inject
    lateinit var presenter: LanguageEditPresenter

    /**
     * Null when the list screen opens this screen to add a language; it is also passed to the
     * language options dialog.
     */
    private var selectedLanguage: Language? = null

    /**
     * Stays null until initAppBar builds it, so the safe calls in enableSaveBtn and offView are
     * skipped before then.
     */
    private var saveMenuItem: MenuItemView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertLanguageEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing profile throws IllegalArgumentException and aborts creation, while the
        // campaign text and the language may be absent.
        val profile = intent.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: throw IllegalArgumentException()
        val campaignInfo = intent.getStringExtra("EXPERT_CAMPAIGN_KEY")
        selectedLanguage = intent.getParcelableExtra("LANGUAGE_INTENT_KEY")
        // The presenter is initialized before initState attaches any listener, so a click never
        // reaches an uninitialized presenter.
        presenter.initializeWithLanguage(profile, selectedLanguage, campaignInfo)
        // The label comes from the list screen as "add" or "edit"; a campaign payload is attached
        // only when campaign text was passed.
        PayloadLogger("peLanguage")
            .log("languageEntry", intent.getStringExtra("LOG_LABEL_KEY"), campaignInfo?.let { CampaignPayload(it) })
        initState()
    }

    private fun initState() {
        binding.inputLanguageName.setOnClickListener {
            presenter.onClickInputLanguageName()
        }
        binding.inputLanguageLevel.setOnClickListener {
            // The picker offers three fixed levels in this order: native, business, daily.
            val levelItems = listOf(LanguageLevelItem(Level.NATIVE), LanguageLevelItem(Level.BUSINESS), LanguageLevelItem(Level.DAILY))
            val dialog = LanguageLevelPickerDialog.newInstance(levelItems)
            // The presenter receives the level's regularizedName, not its displayed title, and the
            // dialog closes after each pick.
            dialog.onItemSelected = {
                presenter.setLevel(it.level.regularizedName)
                dialog.dismiss()
            }
            showDialog(dialog)
        }
        binding.btnDelete.setOnClickListener {
            showDeleteConfirm()
        }
    }

    private fun showDeleteConfirm() {
        showDialog(
            DialogBuilder(context)
                .setMessage(R.string.expert_language_delete_confirm)
                .setPositiveButtonListener {
                    // The presenter deletes only after the user confirms in this dialog.
                    presenter.delete()
                }
                .setPositiveButtonText(R.string.word_delete)
                .setPositiveButtonColor(R.color.accent100)
                .build()
        )
    }

    override fun initAppBar(title: String) {
        binding.appBar.run {
            title(title)
            navigationIcon(R.drawable.icon_arrow_left_m)
            onNavigate { onBackPressed() }
            showBorder()
        }
        saveMenuItem = MenuItemView(context).apply {
            setText(R.string.word_save)
            setTextColor(R.color.secondary100)
            throttleClick(action = { presenter.save() })
        }
        binding.appBar.appendMenu(ViewMenuItem(saveMenuItem!!, getString(R.string.word_save)))
    }

    override fun showBtnDelete(show: Boolean) {
        if (show) {
            binding.btnDelete.visibility = View.VISIBLE
        } else {
            binding.btnDelete.visibility = View.GONE
        }
    }

    override fun showLanguagePicker(options: List<LanguageOption>, profile: ExpertProfile) {
        val dialog = LanguageOptionsDialog.newInstance(options, profile, selectedLanguage)
        dialog.onItemSelected = {
            presenter.setLanguage(it)
            dialog.dismiss()
        }
        showDialog(dialog)
    }

    override fun setLanguageName(language: String?) {
        binding.inputLanguageName.text = language ?: ""
    }

    override fun setLanguageLevel(level: String?) {
        binding.inputLanguageLevel.text = level ?: ""
    }

    override fun enableSaveBtn() {
        // Save is enabled only when both fields show text; because the setters show "" for null, a
        // null name or level keeps save disabled.
        val enable = binding.inputLanguageName.text.isNotEmpty() && binding.inputLanguageLevel.text.isNotEmpty()
        saveMenuItem?.run {
            isEnabled = enable
            // A disabled save button is drawn in contents200, and an enabled one in secondary100.
            setTextColor(if (enable) R.color.secondary100 else R.color.contents200)
        }
    }

    override fun offView() {
        super.offView()
        // Save is disabled no matter what the fields hold; onView recomputes the state from the
        // fields instead of simply enabling it again.
        saveMenuItem?.isEnabled = false
    }

    override fun onView() {
        super.onView()
        enableSaveBtn()
    }

}
