/*
 * Edits the description of a single career. It takes the profile and the career from the launching
 * intent and fills the text field with the current description. When the toolbar's save item is
 * tapped, it hands the edited text to CareerDescriptionUpdatePresenter.updateDescription together
 * with both objects.
 */
package kr.co.lantadex.ui.expert.update.career.description

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerDescriptionEditBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.KeyboardUtils

class CareerDescriptionEditActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CareerDescriptionUpdatePresenter
    private lateinit var binding: CareerDescriptionEditBinding
    private lateinit var profile: ExpertProfile
    private lateinit var career: Career
    private val logger: PayloadLogger = PayloadLogger("careerDbDesc")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CareerDescriptionEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initState()
        setupViews()
    }

    /**
     * The save handler reads profile, career and the field text only when tapped, so the lateinit
     * fields set in onCreate are read at tap time, not when the menu is built.
     */
    override fun setDefaultToolbar() {
        super.setDefaultToolbar()

        setToolbarTitle(R.string.expert_career_description)
        val toolbarMenu = ToolbarMenu(toolbar)
        val menuItem = TextMenuItem(
            this,
            ContextCompat.getColor(this, R.color.contents000),
            getString(R.string.word_save),
            {
                logger.log("descSave")
                presenter.updateDescription(profile, career, binding.inputIntroduction.text.toString())
            }
        )
        toolbarMenu.append(menuItem)
    }

    private fun initState() {
        // A missing profile or career extra throws IllegalArgumentException during onCreate, so
        // the caller must supply both.
        profile = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
            ?: throw IllegalArgumentException()

        career = intent.getParcelableExtra("CAREER_INTENT_KEY")
            ?: throw IllegalArgumentException()
    }

    private fun setupViews() {
        binding.inputIntroduction.run {
            setText(career.description)
            // Places the cursor after the existing text before opening the keyboard.
            setSelection(text.length)
            KeyboardUtils.showKeyboard(this)
        }
    }
}
