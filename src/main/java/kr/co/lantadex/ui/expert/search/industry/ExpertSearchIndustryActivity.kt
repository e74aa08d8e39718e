/*
 * Hosts the industry search screen: it reads a log category and a test value from the launching
 * intent and passes both into a new ExpertSearchIndustryFragment inside the activity_frame layout,
 * then logs a cancel event on back when a category was given.
 */
package kr.co.lantadex.ui.expert.search.industry

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSearchIndustryActivity : BaseActivity() {


    companion object {
        val TEST_INTENT_KEY = "TEST_INTENT_KEY"
    }

    /*
    * Member variables
    */
    private var logCategory: String? = null
    private var testIntent: String? = null

    /*
    * View Lifecycles
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)
        // The "LOG_CATEGORY_KEY" literal is also used in the fragment, so both must stay equal.
        logCategory = intent.getStringExtra("LOG_CATEGORY_KEY")
        testIntent = intent.getStringExtra(TEST_INTENT_KEY)
        setFragment(ExpertSearchIndustryFragment.newInstance(logCategory, testIntent))
    }

    override fun onBackPressed() {
        // With no log category, nothing is logged and back behaves as usual.
        logCategory?.let { PayloadLogger(it).log("cancel") }
        super.onBackPressed()
    }
}
