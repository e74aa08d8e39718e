/*
 * Edits the expert's years of career, starting from a profile that must be passed in the intent.
 * Creation reads the profile and builds an analytics logger tagged with the intent's campaign. It
 * also creates the presenter for the profile id and picks "add" or "edit" mode from whether a
 * career year already exists. The throttled toolbar save button logs the save with that mode and
 * hands the raw input text to the presenter. offView and onView switch that same button off and
 * on. They have an effect only after setDefaultToolbar has stored it in saveMenuItem.
 */
package kr.co.lantadex.ui.expert.update.main

import android.os.Bundle
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCareerYearEditBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.profile.ProfileCareerYearPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.text.StringUtils

class ExpertCareerYearEditActivity : BaseActivity() {

    private lateinit var binding: ExpertCareerYearEditBinding
    private lateinit var presenter: CareerYearPresenter
    private lateinit var profile: ExpertProfile

    /**
     * Set once in onCreate. It is "add" when the profile had no career year and "edit" otherwise,
     * and every log call sends it.
     */
    private lateinit var mode: String

    /**
     * Null until setDefaultToolbar builds the save button, so setSaveEnabled does nothing before
     * that point.
     */
    private var saveMenuItem: MenuItemView? = null

    private var logger: PayloadLogger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // view binding
        binding = ExpertCareerYearEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // profile
        profile = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: throw IllegalArgumentException()

        val payload = LogPayloadBuilder()
            .addOrReturn("campaign", intent.getStringExtra("EXPERT_CAMPAIGN_KEY"))
            .build()
        logger = PayloadLogger("peCareer", payload)

        presenter = CareerYearPresenter(subscription, this, profile.id)

        mode = if (profile.careerYear == null) {
            "add"
        } else {
            "edit"
        }

        logger?.log("yearsEntry", mode)

        setupViews()
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()

        setToolbarTitle(R.string.expert_edit_career_year)

        val item = MenuItemView(context)
        item.setText(R.string.word_save)
        item.setTextColor(R.color.secondary100)
        item.throttleClick { save() }

        val toolbarMenu = ToolbarMenu(toolbar)
        toolbarMenu.append(ViewMenuItem(item, getString(R.string.word_save)))
        saveMenuItem = item
    }

    private fun save() {
        // input
        val text = binding.inputCareerYears.text

        // payload
        val payload = when (mode) {
            "add" -> {
                // Records whether the user entered any value when adding a first career year.
                val typed = !StringUtils.isEmpty(text)

                ProfileCareerYearPayload(
                    typed,
                )
            }
            else -> {
                // Edit mode logs the save with no extra payload.
                null
            }
        }

        logger?.log("yearsSave", mode, payload)

        // save
        presenter.save(text)
    }

    private fun setupViews() {
        // view
        val view = binding.inputCareerYears

        // value
        val value = profile.careerYear?.toString() ?: ""

        // text
        view.text = value

        // listener
        view.doAfterTextChanged {
            // A lone zero is cleared as soon as it is typed, so the value can't begin with 0.
            // Typing "5" then "0" still gives "50".
            if (it == "0") {
                view.text = ""
            }
        }

        // focus
        view.showKeyboard()
    }

    private fun setSaveEnabled(enabled: Boolean) {
        val item = saveMenuItem ?: return

        // Enabled uses the normal save color and disabled uses the muted one, so the button shows
        // its state.
        val color = if (enabled) {
            R.color.secondary100
        } else {
            R.color.contents200
        }

        item.setEnabled(enabled)
        item.setTextColor(color)
    }

    override fun offView() {
        super.offView()

        setSaveEnabled(false)
    }

    override fun onView() {
        super.onView()

        setSaveEnabled(true)
    }
}
