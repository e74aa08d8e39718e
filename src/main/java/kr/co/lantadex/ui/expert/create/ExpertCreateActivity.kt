/*
 * Creates an expert profile by first fetching a preset through a network call, then starting the
 * first fragment of a flow chosen from that preset. The success callback fills the preset fields
 * and then calls setupViews, which reads them. On error, setupViews runs with the defaults,
 * meaning no preset name and no company selection.
 */
package kr.co.lantadex.ui.expert.create

import android.os.Bundle
import androidx.fragment.app.Fragment
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.view.NetworkCall
import kr.co.lantadex.ui.expert.common.FlowFactory
import kr.co.lantadex.util.text.StringUtils

class ExpertCreateActivity : BaseActivity() {
    private var hasName: Boolean = false
    private var companySelectionNeeded: Boolean = false
    private var presetName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        MainTabHelper.handleMainTabArgument(intent)

        // A fragment already in the container, as after recreation, is kept instead of restarting
        // the flow and fetching again.
        if (supportFragmentManager.findFragmentById(R.id.box_fragment) == null) {
            loadPreset()
        }
    }

    private fun loadPreset() {
        // The view stays off until either callback turns it back on.
        offView()
        execute(
            NetworkCall(
                callable = { ExpertProfileStore.loadPreset(true) },
                onNext = {
                    onView()
                    hasName = !StringUtils.isEmpty(it.name)
                    companySelectionNeeded = it.matchedCompany == null && !it.companies.isEmpty()
                    presetName = it.name
                    setupViews()
                },
                onError = {
                    it.printStackTrace()
                    onView()
                    setupViews()
                }
            ))
    }

    private fun setupViews() {
        PayloadLogger("v3pfStart").log("btnPress")
        val flowItem = FlowFactory.getABTest().getRequiredFlow(companySelectionNeeded)
        // When the flow has no head, no fragment is shown.
        flowItem.head?.apply {
            val profile = ExpertProfile()
            profile.name = presetName
            setFragment(this.getCurrentFragment(profile) as Fragment)
        }
    }
}
