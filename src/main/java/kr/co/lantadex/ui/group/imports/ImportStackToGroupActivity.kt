/*
 * Hosts the import fragment in a frame layout and hands it the group id from the launching intent.
 */
package kr.co.lantadex.ui.group.imports

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class ImportStackToGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)

        // A missing extra yields group id 0, which is passed on unchanged.
        val groupId: Long = intent.getLongExtra("GROUP_INTENT_KEY", 0L)

        setFragment(ImportStackToGroupFragment.newInstance(groupId))

    }
}
