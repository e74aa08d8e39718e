/*
 * Acts as a pass-through activity. It shows an empty frame with no transition animation and runs
 * MainTabHelper's entry handlers on the intent. It then reads a parcelled Path, starts the
 * matching creation screen and finishes itself. GUIDE opens GatheringCreateActivity and CREATE
 * opens GatheringCreateCheckMasterActivity, each tagged with a FROM_KEY value. Callers build the
 * intent with newIntent, which writes the extra under the key that onCreate reads.
 */
package kr.co.lantadex.ui.gathering

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity
import kr.co.lantadex.ui.gathering.create.GatheringCreateCheckMasterActivity
import kr.co.lantadex.util.intent.ActivityStarter

class GatheringNavigationActivity : BaseActivity() {

    /**
     * Private, so only newIntent can build this extra.
     */
    @Parcelize
    private data class Argument(val path: Path) : Parcelable

    enum class Path { GUIDE, CREATE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(0, 0)

        // Both handlers run before the argument check, so they still see the intent when no
        // navigation follows.
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)

        val argument = intent.getParcelableExtra<Argument>("GATHERING_NAVIGATION_ARGUMENT_KEY")

        // A missing extra just closes the activity without navigating.
        if (argument == null) {
            finish()
        } else {
            val intent = when (argument.path) {
                Path.GUIDE -> createGuideIntent(context)
                Path.CREATE -> createCheckMasterIntent(context)
            }
            ActivityStarter.startActivity(context, intent)
            // Finishing after the launch drops this activity from the back stack.
            finish()
        }
    }

    private fun createGuideIntent(context: Context) =
        Intent(context, GatheringCreateActivity::class.java)
            .putExtra("FROM_KEY", "FROM_DEEPLINK_GUIDE")

    private fun createCheckMasterIntent(context: Context) =
        Intent(context, GatheringCreateCheckMasterActivity::class.java)
            .putExtra("FROM_KEY", "FROM_DEEPLINK_CREATE")

    companion object {
        fun newIntent(context: Context, path: Path): Intent =
            Intent(context, GatheringNavigationActivity::class.java)
                .putExtra("GATHERING_NAVIGATION_ARGUMENT_KEY", Argument(path))
    }
}
