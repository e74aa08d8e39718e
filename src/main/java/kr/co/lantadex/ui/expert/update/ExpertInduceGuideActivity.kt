/*
 * Shows a guide that prompts the user to fill one expert profile field, built from the Argument
 * parcel in the intent. onCreate binds the texts, image and buttons, then chooses a log name from
 * the field path and logs entry. Later taps and back presses log through that same logger, so
 * initLogger must run before any of them. The main button opens ExpertNavigationActivity at that
 * field, forwards the optional main-tab argument, and closes this screen. The never-show-again
 * button saves the show-again setting and closes.
 */
package kr.co.lantadex.ui.expert.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.binding.ActivityExpertInduceGuideBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.expert.navigation.InduceShowAgainArgument
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertInduceGuideActivity : BaseActivity() {
    private lateinit var binding: ActivityExpertInduceGuideBinding
    private var mainTabArgument: MainTabArgument? = null
    private lateinit var logger: PayloadLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExpertInduceGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Optional. When it is absent, nothing extra is forwarded to the next screen.
        mainTabArgument = intent.getParcelableExtra("MAIN_TAB_ARGUMENT_KEY")

        // Without the argument there is nothing to show, so creation fails here.
        val argument = intent.getParcelableExtra<Argument>(EXPERT_INDUCE_GUIDE_ARGUMENT_KEY) ?: throw IllegalArgumentException()

        bindArgument(argument)

        initLogger(argument.field)

        logger.log("entry")
    }

    private fun bindArgument(argument: Argument) {
        binding.txtTitle.setText(argument.titleRes)
        binding.txtDescription.setText(argument.descriptionRes)
        binding.imgGuide.setImageResource(argument.imageRes)
        binding.btnCta.setText(argument.buttonRes)
        binding.btnCta.setOnClickListener { onNextClicked(argument, it) }

        binding.btnNeverShowAgain.apply {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            visibility = if (argument.showAgainArgument == null) View.INVISIBLE else View.VISIBLE
            text = argument.showAgainArgument?.interval?.let { interval ->
                if (interval in (1..99)) {
                    val format = ResourceUtil.getString(R.string.expert_induce_never_show_again_until)
                    String.format(format, interval)
                } else {
                    ResourceUtil.getString(R.string.expert_induce_never_show_again)
                }
            } ?: ResourceUtil.getString(R.string.expert_induce_never_show_again)

            setOnClickListener { onNeverShowAgainClicked(argument, it) }
        }
    }

    private fun initLogger(field: String) {
        // Unmatched paths get an empty log name instead of failing.
        val logName = when (field) {
            MyProfileNavigationPath.SKILLS.path -> "skillPopup"
            MyProfileNavigationPath.ADD_ACADEMIC_HISTORIES.path -> "eduPopup"
            MyProfileNavigationPath.JOBS.path -> "jobEntryPopup"
            MyProfileNavigationPath.YEARS.path -> "yearsPopup"
            MyProfileNavigationPath.ADD_CAREER.path -> "careerPopup"
            MyProfileNavigationPath.INTRODUCTION.path -> "introPopup"
            else -> ""
        }

        logger = PayloadLogger(logName)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        logger.log("close")
    }

    override fun setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m)
    }

    private fun onNextClicked(argument: Argument, view: View) {
        logger.log("next")
        val intent = Intent(appContext, ExpertNavigationActivity::class.java)
            .putExtra("EXPERT_NAVIGATION_PATH_KEY", argument.field)

        mainTabArgument?.let {
            // Stored under the argument's own key, so the next screen reads it back by that same
            // key.
            intent.putExtra(it.key, it)
        }

        ActivityStarter.startActivity(appContext, intent)

        // Finishing drops this guide from the back stack, so going back from the navigation screen
        // does not return here.
        finish()
    }

    private fun onNeverShowAgainClicked(argument: Argument, view: View) {
        logger.log("neverShowAgain")
        // When there is no show-again setting, nothing is saved, but the screen still closes.
        argument.showAgainArgument?.save()
        finish()
    }

    data class Argument(val field: String,
                        @StringRes val titleRes: Int,
                        @StringRes val descriptionRes: Int,
                        @DrawableRes val imageRes: Int,
                        @StringRes val buttonRes: Int,
                        val showAgainArgument: InduceShowAgainArgument?) : AbstractParcel() {
        companion object {
            @JvmField
            val CREATOR = GsonCreator(Argument::class.java)
        }
    }

    companion object {
        const val EXPERT_INDUCE_GUIDE_ARGUMENT_KEY = "EXPERT_INDUCE_GUIDE_ARGUMENT_KEY"
    }
}
