/*
 * Redirects to the job-seeking status change inducement screen. The companion newIntent wraps an
 * external user id in a private parcelable under a fixed key, and onCreate reads it back and hands
 * the id to the presenter. The presenter then drives the flow through the view callbacks: it
 * triggers entry-argument handling through the two handle methods and finally calls goTo with a
 * profile and the id. Unlike the sibling redirects, onCreate does not touch MainTabHelper itself.
 */
package kr.co.lantadex.ui.expert.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.update.jogseekingstatus.ExpertJobSeekingStatusChangeInducementActivity
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertJobSeekingStatusChangeInducementNavigationActivity :
    BaseActivity(),
    ExpertJobSeekingStatusChangeInducementPresenter.ExpertJobSeekingStatusChangeInducementView {

    @Inject
    lateinit var presenter: ExpertJobSeekingStatusChangeInducementPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passing zero for both animations keeps the redirect free of a transition.
        overridePendingTransition(0, 0)

        // If this activity was started without newIntent, the extra is missing, argument is null,
        // and the presenter receives a null id.
        val argument = intent.getParcelableExtra<Argument>("EXTERNAL_JOB_SEEKING_STATUS_CHANGE_INDUCEMENT_NAVIGATION_KEY")
        presenter.onCreate(argument?.externalUserId)
    }

    override fun handleEntryArgument() {
        MainTabHelper.handleEntryArgument(intent)
    }

    override fun handleEntryInAppArgument() {
        MainTabHelper.handleEntryInAppArgument(intent)
    }

    /**
     * Both values may be null, and they are passed to the destination's newIntent unchanged.
     */
    override fun goToExpertJobSeekingStatusChangeInducementActivity(profile: ExpertProfile?, externalUserId: String?) {
        ActivityStarter.startActivity(
            context,
            ExpertJobSeekingStatusChangeInducementActivity.newIntent(
                context = context,
                profile = profile,
                externalUserId = externalUserId
            )
        )
    }

    /**
     * Private, so an intent carrying it can only be built through newIntent; that key string must
     * match the one read in onCreate.
     */
    @Parcelize
    private data class Argument(val externalUserId: String?) : Parcelable

    companion object {
        fun newIntent(context: Context, externalUserId: String?): Intent {
            return Intent(context, ExpertJobSeekingStatusChangeInducementNavigationActivity::class.java).putExtra(
                "EXTERNAL_JOB_SEEKING_STATUS_CHANGE_INDUCEMENT_NAVIGATION_KEY",
                Argument(externalUserId)
            )
        }
    }
}
