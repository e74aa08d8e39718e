/*
 * Opens the master-based profile creation guide. It logs the entry event, reads the optional
 * re-show and main-tab arguments from the launching intent, and shows the guide fragment built
 * from them in the frame layout.
 */
package kr.co.lantadex.ui.expert.create.master

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.navigation.InduceShowAgainArgument
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertCreateWithMasterActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_frame)
		PayloadLogger("mPfPopup").log("entry")

		/**
		 * 재노출설정값을 받아온다
		 */
		val showAgainArgument: InduceShowAgainArgument? = intent.getParcelableExtra("SHOW_AGAIN_KEY")
		/**
		 * 메인탭 설정값을 받아온다
		 */
		val mainTabArgument: MainTabArgument? = intent.getParcelableExtra("MAIN_TAB_ARGUMENT_KEY")

		// Either argument may be null; the fragment handles both cases.
		setFragment(ExpertCreateWithMasterGuideFragment.newInstance(showAgainArgument, mainTabArgument))
	}

}
