/*
 * Shows progress while an expert profile is created from the user's master card. On view creation
 * it shows the master card image, resets the bar and asks the presenter for a preset. The
 * presenter then calls showInputView. If the required flow is empty, the profile is created at
 * once. Otherwise the input activity is started, and its result comes back through
 * onActivityResult to create the profile or to clear the back stack. Once created, the navigation
 * screen and the extra-info screen are launched together and this screen finishes, while back
 * presses are swallowed throughout.
 */
package kr.co.lantadex.ui.expert.create.master

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCreateWithMasterProgressBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.expert.common.FlowFactory
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentArgument
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertCreateWithMasterProgressFragment : BaseFragment(), ExpertCreateWithMasterProgressPresenter.CreatorView {
    companion object {
        fun newInstance(argument: MainTabArgument?): ExpertCreateWithMasterProgressFragment {
            val fragment = ExpertCreateWithMasterProgressFragment()
            // The argument may be null. It is kept only so it can be forwarded to the navigation
            // screen in onProfileCreated.
            fragment.arguments = bundleOf("MAIN_TAB_ARGUMENT_KEY" to argument)
            return fragment
        }
    }

    private var tabArgument: MainTabArgument? = null

    private var binding: ExpertCreateWithMasterProgressBinding? = null
    private val requireBinding: ExpertCreateWithMasterProgressBinding
        get() = checkNotNull(binding)

    @Inject
    lateinit var presenter: ExpertCreateWithMasterProgressPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExpertCreateWithMasterProgressBinding.inflate(inflater, container, false)
        tabArgument = arguments?.getParcelable("MAIN_TAB_ARGUMENT_KEY")
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMasterCard()

        requireBinding.progressBar.apply {
            setProgress(1)
            setProgress(0)
        }
        presenter.loadPreset()
    }

    /**
     * Always claims the back action, and onBack does nothing, so back presses have no effect while
     * this screen is shown.
     */
    override fun hasBackAction(): Boolean {
        return true
    }

    override fun onBack() {
        // no-op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must match the request code passed in showInputView.
        if (requestCode == 7008) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    activity.clearFragmentBackStack(1)
                }
                Activity.RESULT_OK -> {
                    // An OK result that carries no profile is ignored, so nothing is created.
                    data?.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)?.let {
                        presenter.createProfile(it)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupMasterCard() {
        // With no master, the image view keeps its layout default.
        val master = StackService.getMaster() ?: return
        // An empty image shows the placeholder. Otherwise Glide loads the front preview and falls
        // back to the same placeholder on error.
        if (master.getMainCard().getImage().isEmpty()) {
            requireBinding.imgMaster.setImageResource(R.drawable.img_pf_namecard_empty)
        } else {
            Glide.with(context)
                    .load(master.getMainCard().getImage()?.getFront()?.preview)
                    .apply(RequestOptions().error(R.drawable.img_pf_namecard_empty))
                    .into(requireBinding.imgMaster)
        }
    }

    /**
     * text is a string resource id, not a literal.
     */
    override fun updateProgress(progress: Int, text: Int) {
        // Animated progress is only available from API 24 (N); older devices set the value
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireBinding.progressBar.setProgress(progress, true)
        } else {
            requireBinding.progressBar.progress = progress
        }
        requireBinding.txtProgressDescription.setText(text)
    }

    override fun showInputView(hasSelectableCompanies: Boolean, profile: ExpertProfile) {
        // Uses the same flow lookup and flag that the input activity will use, so an empty flow
        // skips input entirely.
        if (FlowFactory.getABTestMaster().getRequiredFlow(hasSelectableCompanies).isEmpty) {
            presenter.createProfile()
        } else {
            ActivityStarter.startActivityForResult(compatible, Intent(context, ExpertCreateWithMasterInputActivity::class.java)
                    .putExtra("EXPERT_MASTER_INPUT_ARGUMENT_KEY", ExpertCreateWithMasterInputActivity.Argument(profile, hasSelectableCompanies)), 7008)
        }
    }

    override fun onProfileCreated(profile: ExpertProfile) {
        Toasts.showLong(context, R.string.expert_create_with_master_complete_toast)
        val nav = Intent(context, ExpertNavigationActivity::class.java)
        (tabArgument as IntentArgument?)?.let { nav.putExtra(it.key, it) }
        // startActivities stacks the navigation screen under the extra-info screen, so finishing
        // extra info returns to navigation.
        val intents = arrayOf(nav, Intent(context, ExpertCreateWithMasterExtraInfoActivity::class.java))
        ActivityStarter.startActivities(context, intents)
        onFinish()
    }

    override fun onError() {
        // Handled the same way as a cancelled input: the back stack is cleared.
        activity.clearFragmentBackStack(1)
    }

    override fun logProgress(category: String) {
        // A new logger is created for each category, and each one logs an "entry" event.
        PayloadLogger(category).log("entry")
    }
}
