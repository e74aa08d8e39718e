/*
 * Shows the first screen of the master extra-info flow for the stored expert profile. A missing
 * profile falls back to a new ExpertProfile, and any profile whose id is 0 ends the activity at
 * once.
 */
package kr.co.lantadex.ui.expert.create.master

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.common.FlowFactory

/**
 * # 마스터 추가정보
 */
class ExpertCreateWithMasterExtraInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val profile = ExpertProfileStore.getProfile() ?: ExpertProfile()
        val head = profile.id == 0L
        if (head) {
            finish()
            return
        }

        //추가 정보 뿌릴
        if (supportFragmentManager.findFragmentById(R.id.box_fragment) == null) {
            // Runs only when box_fragment is empty, so a recreated activity keeps its restored
            // fragment; a flow without a head shows nothing.
            FlowFactory.getABTestMaster().extraFlow.head?.let { extraInfoNode ->
                setFragment(extraInfoNode.getCurrentFragment(profile))
            }
        }
    }
}
