/*
 * Shows a guide screen that invites the user to create an expert profile, and intent extras can
 * override its title, subtitle and button texts. initState reads the extras and must run before
 * setupViews, which reads isSignup and the show-again argument. The positive button opens the
 * profile creation screen and closes this one. The negative button either saves the show-again
 * argument and closes, or, when a custom label is passed, only closes.
 */
package kr.co.lantadex.ui.expert.create

import android.os.Bundle
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCreateGuideBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.navigation.InduceShowAgainArgument
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertCreateGuideActivity : BaseActivity() {
    private var showAgainArgument: InduceShowAgainArgument? = null
    private var isSignup: Boolean = false
    private lateinit var logger: PayloadLogger
    private lateinit var binding: ExpertCreateGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertCreateGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarConfiguration.newInstance(this)
            .apply {
                setNavigationIcon(R.drawable.icon_close_m)
                initializeToolbar(this)
            }

        initState()
        setupViews()
        // Event names depend on isSignup, so the logger is built only after initState has read it.
        // The listeners set in setupViews use the logger only when tapped, by which point it is
        // set.
        logger = PayloadLogger(if (isSignup) "signupProfile" else "noMasterPfPopup")
    }

    override fun onStart() {
        super.onStart()
        logger.log("entry")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        logger.log(if (isSignup) "skip" else "close")
    }

    private fun initState() {
        showAgainArgument = intent.getParcelableExtra("SHOW_AGAIN_KEY")

        intent.getStringExtra(TITLE_KEY)?.let {
            binding.txtTitle.text = it
        }

        // The subtitle is shown only when its extra is present.
        intent.getStringExtra(SUBTITLE_KEY)?.let {
            binding.txtSubtitle.text = it
            binding.txtSubtitle.visibility = View.VISIBLE
        }

        intent.getStringExtra(POSITIVE_BUTTON_TEXT_KEY)?.let {
            binding.btnRegister.text = it
        }

        isSignup = intent.getBooleanExtra(IS_SIGNUP_KEY, false)
    }

    private fun setupViews() {
        binding.btnRegister.setOnClickListener {
            logger.log(if (isSignup) "btnPress" else "next")
            ActivityStarter.startActivity(
                context,
                ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(context)
            )
            finish()
        }

        val negativeTextContent = intent.getStringExtra(NEGATIVE_BUTTON_TEXT_KEY)
        // Without a custom negative label, the button depends on the show-again argument: when the
        // argument is absent, the button is disabled and shows a guide text; otherwise its label
        // comes from the interval.
        if (negativeTextContent == null) {
            val neverShowAgain = binding.btnNeverShowAgain
            neverShowAgain.isEnabled = showAgainArgument != null
            neverShowAgain.text =
                if (showAgainArgument == null) {
                    ResourceUtil.getString(R.string.expert_create_with_master_guide_cta_description)
                } else if (showAgainArgument?.interval in 1..99)
                    String.format(
                        ResourceUtil.getString(R.string.expert_induce_never_show_again_until),
                        showAgainArgument?.interval
                    )
                else
                    ResourceUtil.getString(R.string.expert_induce_never_show_again)
            showAgainArgument?.let {
                neverShowAgain.setOnClickListener {
                    logger.log(if (isSignup) "skip" else "neverShowAgain")
                    // Only this branch saves the argument; the custom-label branch below closes
                    // without saving.
                    showAgainArgument?.save()
                    finish()
                }
            }
        } else {
            binding.btnNeverShowAgain.text = negativeTextContent
            binding.btnNeverShowAgain.setOnClickListener {
                logger.log(if (isSignup) "skip" else "neverShowAgain")
                finish()
            }
        }
    }

    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val SUBTITLE_KEY = "SUBTITLE_KEY"
        const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        const val IS_SIGNUP_KEY = "IS_SIGNUP_KEY"
    }
}
