/*
 * Hosts the autocomplete screen by reading the category and search text from the launching intent
 * and handing both to a new fragment, which receives null for either one when that extra is
 * absent.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertAutocompleteActivity : BaseActivity() {

    companion object {
        val CATEGORY_INTENT_KEY = "CATEGORY_INTENT_KEY"
        val SEARCH_TEXT_INTENT_KEY = "SEARCH_TEXT_INTENT_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val category = intent.getStringExtra(CATEGORY_INTENT_KEY)
        val searchText = intent.getStringExtra(SEARCH_TEXT_INTENT_KEY)
        setFragment(ExpertAutocompleteFragment.newInstance(category, searchText))
    }
}
