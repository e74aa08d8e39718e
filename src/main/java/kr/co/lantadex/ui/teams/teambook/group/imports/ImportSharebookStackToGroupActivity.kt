/*
 * Hosts the import fragment in a plain frame layout and forwards the sharebook and target group ID
 * from the launching intent under the same keys.
 */
package kr.co.lantadex.ui.teams.teambook.group.imports

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.ui.base.activity.BaseActivity

class ImportSharebookStackToGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // A missing sharebook fails fast, while a missing group ID falls back to 0.
        val sharebook = intent.getParcelableExtra<Sharebook>("SHAREBOOK_INTENT_KEY")
                ?: throw IllegalArgumentException()
        val groupId = intent.getLongExtra("GROUP_INTENT_KEY", 0L)
        setFragment(ImportSharebookStackToGroupFragment.newInstance(sharebook, groupId))
    }
}
