/*
 * Shows a menu with two rows, one opening the Google contact sync screen and one opening the
 * mobile contact sync screen. Each row passes the fromSource value this activity holds along as
 * the "FROM_KEY" extra. The toolbar is configured before the rows are given their titles and click
 * handlers.
 */
package kr.co.lantadex.ui.more.sync

import android.content.Intent
import android.os.Bundle
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument
import kr.co.lantadex.R
import kr.co.lantadex.binding.ContactSyncBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.util.intent.ActivityStarter

class ContactSyncActivity : BaseActivity() {

    companion object {
        const val FROM_MORE = "more"
        const val FROM_SETTING = "setting"
        const val FROM_USEFUL = "usefulFeatures"
    }

    private lateinit var binding: ContactSyncBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initState()

        // Both rows use the same layout: a title on the left and an arrow on the right.
        binding.btnGoogleSync.setArgument(
            leftArgument = LeftArgument.Title(getString(R.string.word_google_contacts)),
            rightArgument = RightArgument.Arrow,
        )

        binding.btnMobileSync.setArgument(
            leftArgument = LeftArgument.Title(getString(R.string.word_mobile_contact)),
            rightArgument = RightArgument.Arrow,
        )

        // The screen is not closed after starting the next one, so going back returns to this
        // menu.
        binding.btnGoogleSync.setOnClickListener {
            ActivityStarter.startActivity(
                context,
                Intent(context, GoogleContactSyncActivity::class.java)
                    .putExtra("FROM_KEY", fromSource)
            )
        }

        binding.btnMobileSync.setOnClickListener {
            ActivityStarter.startActivity(
                context,
                Intent(context, MobileContactSyncActivity::class.java)
                    .putExtra("FROM_KEY", fromSource)
            )
        }
    }

    private fun initState() {
        val configuration = ToolbarConfiguration.newInstance(this)
        configuration.setTitle(R.string.settings_contact_sync)
        // The toolbar click handler only calls onBack.
        configuration.setOnClickListener {
            this.onBack()
        }
    }
}
