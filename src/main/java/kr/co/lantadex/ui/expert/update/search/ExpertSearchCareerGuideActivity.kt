/*
 * Shows a guide that invites the expert to add career entries. Its search button opens the expert
 * profile tab of MyProfileActivity on the add-career path, passes along any main tab argument, and
 * closes this screen. An optional ShowAgainArgument from the intent controls a never-show-again
 * button, whose label may include an interval. The title is formatted with the profile name.
 * onCreate must read the intent extras before setupViews and setupToolbar, which depend on
 * mainTabArgument and profile.
 */
package kr.co.lantadex.ui.expert.update.search

import android.os.Bundle
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchCareerGuideBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertSearchCareerGuideActivity : BaseActivity() {

    private val screen = PayloadLogger("careerDbPopup")
    private lateinit var binding: ExpertSearchCareerGuideBinding
    private lateinit var profile: ExpertProfile
    private var mainTabArgument: MainTabArgument? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertSearchCareerGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)
        mainTabArgument = intent.getParcelableExtra("MAIN_TAB_ARGUMENT_KEY")
        // If the profile extra is missing, creation fails with IllegalArgumentException, because
        // the title needs the profile.
        profile = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: throw IllegalArgumentException()
        initState()
        setupViews()
        setupToolbar()

    }

    override fun onStart() {
        super.onStart()
        // This logs the entry under the same screen name as the screen field, but through a new
        // logger, and it does so on every start, including returns to this screen.
        PayloadLogger("careerDbPopup").log("entry")
    }

    private fun initState() {
        binding.appBar.navigationIcon(R.drawable.icon_close_m).onNavigate { onBackPressed() }
    }

    private fun setupViews() {
        val helper = intent.getParcelableExtra<ShowAgainArgument>("SHOW_AGAIN_KEY")
        binding.btnSearch.setOnClickListener {
            screen.log("next")
            ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.EXPERT_PROFILE, path = MyProfileNavigationPath.ADD_CAREER_FROM_CARDS.path).apply {
                mainTabArgument?.let {
                    // The argument is stored under its own key, so the profile screen receives the
                    // same main tab argument.
                    putExtra(it.key, it)
                }
            })
            finish()
        }

        // Without a ShowAgainArgument the button is INVISIBLE rather than GONE, so it still takes
        // up its layout space.
        binding.btnNeverShowAgain.visibility = if (helper == null) View.INVISIBLE else View.VISIBLE
        // An interval from 1 to 99 fills the until-text; for example, 7 is formatted into it. A
        // null interval, 0 or 100 falls back to the plain never-show-again text.
        binding.btnNeverShowAgain.text = helper?.interval?.takeIf {
            it in 1..99
        }?.let {
            String.format(ResourceUtil.getString(R.string.expert_induce_never_show_again_until), it)
        } ?: ResourceUtil.getString(R.string.expert_induce_never_show_again)

        binding.btnNeverShowAgain.setOnClickListener {
            screen.log("neverShowAgain")
            helper?.save()
            onFinish()
        }
    }

    private fun setupToolbar() {
        // If the profile name is null, the generic member word is used instead.
        binding.txtTitle.text = String.format(ResourceUtil.getString(R.string.expert_search_career_guide_title), profile.name
                ?: ResourceUtil.getString(R.string.word_member))
    }

}
