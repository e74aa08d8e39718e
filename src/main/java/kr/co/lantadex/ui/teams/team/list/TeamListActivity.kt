/*
 * Hosts a TeamListFragment in a plain frame layout and hands it an optional team to scroll to and
 * an optional log category. Both values travel together in one parcelable Argument stored under a
 * single intent extra key.
 */
package kr.co.lantadex.ui.teams.team.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.activity.BaseActivity

class TeamListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, team: Team? = null, logCategory: String? = null): Intent {
            // Both values are packed into one Parcelable so a single extra key carries them, and
            // onCreate reads the same key back.
            val argument = Argument(team, logCategory)
            return Intent(context, TeamListActivity::class.java)
                .putExtra("TEAM_LIST_ARGUMENT_KEY", argument)
        }
    }

    @Parcelize
    data class Argument(val team: Team? = null, val logCategory: String? = null) :
        Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // The extra may be missing, in which case argument is null, the fragment gets a null log
        // category, and no scroll team is set.
        val argument = intent.getParcelableExtra<Argument>("TEAM_LIST_ARGUMENT_KEY")

        val fragment = TeamListFragment.newInstance(true, argument?.logCategory)
            .also {
                // setScrollTeam is only called when both the argument and its team are non-null.
                argument?.let { arg ->
                    arg.team?.let { scroll ->
                        it.setScrollTeam(scroll)
                    }
                }
            }
        setFragment(fragment)
    }
}
