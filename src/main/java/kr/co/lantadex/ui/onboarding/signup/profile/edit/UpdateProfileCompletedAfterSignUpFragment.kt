/*
 * Shows a completion screen after the profile update, hides the app bar navigation and, after a
 * fixed delay, notifies the host activity through GuideExposureListener. The delayed callback
 * follows the view lifecycle. It is posted when the view is created and cancelled when the view is
 * destroyed.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import kr.co.lantadex.binding.UpdateProfileCompletedAfterSignUpBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.scheduler.SchedulerProvider

class UpdateProfileCompletedAfterSignUpFragment : BaseFragment() {

    companion object {
        fun newInstance() = UpdateProfileCompletedAfterSignUpFragment()
    }

    interface GuideExposureListener {

        fun onFinishGuideExposureFromUpdateProfileCompleted()
    }

    @Inject lateinit var scheduler: SchedulerProvider

    private var binding: UpdateProfileCompletedAfterSignUpBinding? = null

    /**
     * A Handler with no arguments binds to the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * The safe cast makes this do nothing when the fragment is detached or the host does not
     * implement the listener.
     */
    private val hideGuideRunnable = Runnable {
        (activity as? GuideExposureListener)?.onFinishGuideExposureFromUpdateProfileCompleted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = UpdateProfileCompletedAfterSignUpBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is non-null here because onCreateView assigns it just before.
        binding!!.appBar.hideNavigation()

        // Tell the host activity to move on once the guide has been shown for two seconds
        handler.postDelayed(hideGuideRunnable, 2000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the callback from firing for a view that no longer exists, and a
        // recreated view posts a fresh two-second wait.
        handler.removeCallbacks(hideGuideRunnable)
        binding = null
    }
}
