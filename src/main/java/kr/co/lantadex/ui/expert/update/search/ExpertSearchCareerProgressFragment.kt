/*
 * Progress screen for a career search by name. When the view is created, it starts the presenter's
 * timer and searches careers for the name argument and the stored normalized number. The presenter
 * calls back with progress steps, with success, or with an error. Success pushes the list fragment
 * with the same name. An error sets a flag and triggers a back press.
 */
package kr.co.lantadex.ui.expert.update.search

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import kr.co.lantadex.binding.ExpertSearchCareerProgressBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.base.fragment.BaseFragment

class ExpertSearchCareerProgressFragment : BaseFragment(), CareerProgressPresenter.CareerProgressView {

    private var binding: ExpertSearchCareerProgressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws when the binding is null.
     */
    private fun initFields() = binding!!

    /**
     * Once this is set, hasBackAction returns false. onError sets it before calling onBackPressed,
     * while onBack itself does nothing.
     */
    private var errorOccurred = false

    lateinit var name: String

    @Inject
    lateinit var presenter: CareerProgressPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExpertSearchCareerProgressBinding.inflate(inflater, container, false)
        return initFields().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initFields().progressBar.progress = 1
        initFields().progressBar.progress = 0

        // A missing argument becomes an empty name, and that empty name is still sent to the
        // search.
        name = arguments?.getString(EXPERT_SEARCH_CAREER_NAME_KEY) ?: ""

        presenter.runTimer()

        val normalizedNumber = SessionPreferences.USER_NORMALIZED_NUMBER()

        presenter.searchCareers(name, normalizedNumber)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun hasBackAction(): Boolean {
        return !errorOccurred
    }

    override fun updateProgress(progressArgument: CareerProgressPresenter.ProgressArgument) {

        // The animated setProgress overload exists from API 24, so older versions jump straight to
        // the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initFields().progressBar.setProgress(progressArgument.progress, true)
        } else {
            initFields().progressBar.progress = progressArgument.progress
        }

        initFields().txtProgressDescription.setText(progressArgument.progressString)
        // Every progress step logs an entry event under its own log category.
        PayloadLogger(progressArgument.logCategory).log("entry")
    }

    override fun onCareersLoaded() {
        activityFrag.addFragment(ExpertSearchCareerListFragment.newInstance(name), true)
    }

    override fun onError() {
        errorOccurred = true
        activityFrag.onBackPressed()
    }

    override fun onBack() {
        // do nothing
    }

    companion object {

        /**
         * newInstance writes the name under this key, and onViewCreated reads it back.
         */
        val EXPERT_SEARCH_CAREER_NAME_KEY: String = "EXPERT_SEARCH_CAREER_NAME_KEY"

        fun newInstance(
            name: String
        ): ExpertSearchCareerProgressFragment = ExpertSearchCareerProgressFragment().apply {
            arguments = Bundle().apply {
                putString(EXPERT_SEARCH_CAREER_NAME_KEY, name)
            }
        }
    }

}
