/*
 * Acts as a pass-through activity with no animation. It reads a parcelled Argument from its
 * launching intent, runs MainTabHelper on that intent, and hands the target and ids to
 * NavigationPresenter. The presenter then calls back into the start methods here. Each start
 * method builds its main activity intent with new-task and clear-task flags. The multi-screen
 * methods list that intent first and the team screen after it. Callers should build the launching
 * intent with newIntent, so the Argument arrives under the expected key.
 */
package kr.co.lantadex.ui.teams.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.cardbook.CardBookTab
import kr.co.lantadex.ui.cardbook.CardBookTabState
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.action.TeamEntryAction
import kr.co.lantadex.ui.teams.team.create.TeamCreateActivity
import kr.co.lantadex.ui.teams.team.member.TeamMembersActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.util.intent.ActivityStarter

class TeamNavigationActivity : BaseActivity(), NavigationPresenter.NavigationView {
	@Inject lateinit var presenter: NavigationPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Zero for both animations means the activity appears and leaves without a visible
		// transition.
		overridePendingTransition(0, 0)
		setContentView(R.layout.activity_frame)

		// An intent without an Argument closes the activity at once, and the presenter is never
		// called.
		val argument = intent.getParcelableExtra<Argument>(ARGUMENT_KEY) ?: let {
			finish()
			return
		}

		MainTabHelper.handleMainTabArgument(intent)
		MainTabHelper.handleTeamEntryArgument(intent)

		presenter.onCreate(argument.target, argument.teamId, argument.bookId, argument.entry)
	}

	override fun startMainActivity(entry: String?) {
		ActivityStarter.startActivity(context, buildMainActivityIntent(entry))
	}

	override fun startTeamCreateActivityWithMainActivity(entry: String?) {
		// The main intent comes first in the array, so the team screen is listed above it.
		ActivityStarter.startActivities(context, arrayOf(
				buildMainActivityIntent(entry),
				Intent(context, TeamCreateActivity::class.java)
		))
	}

	override fun startTeamMembersActivityWithMainActivity(teamId: Long, entry: String?) {
		ActivityStarter.startActivities(context, arrayOf(
				buildMainActivityIntent(entry),
				Intent(context, TeamMembersActivity::class.java)
						.putExtra("TEAM_ID_INTENT_KEY", teamId)
		))
	}

	override fun startTeambookActivity(teamId: Long, bookId: Long, initialTab: SharebookTab, entry: String?) {
		ActivityStarter.startActivities(context, arrayOf(
				buildMainActivityIntent(entry),
				SharebookActivity.newIntent(context, teamId, bookId, initialTab, false, null, null)
		))
	}

	/**
	 * Each call also sets the shared CardBookTabState to TEAM and stores a TeamEntryAction in
	 * ArgumentStore. The key it returns is passed to MainActivity.
	 */
	private fun buildMainActivityIntent(entry: String?): Intent {
		CardBookTabState.currentTab = CardBookTab.TEAM
		val key = ArgumentStore.put(TeamEntryAction(entry))

		return Intent(context, MainActivity::class.java)
				.putExtra("TAB_KEY", MainTab.CARD_BOOK.name)
				.putExtra("MAIN_ARGUMENT_KEY", key)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
	}

	data class Argument(
			val target: TeamNavigationTarget,
			val teamId: Long?,
			val bookId: Long?,
			val entry: String?
	) : Parcelable {
		override fun describeContents() = 0

		/**
		 * Format: the target name, then for each nullable id an int flag (0 for null, 1 for
		 * present) followed by the long only when present, then entry. Example: teamId 7 and
		 * bookId null write the name, 1, 7, 0 and entry.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(target.name)

			if (teamId == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeLong(teamId)
			}

			if (bookId == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeLong(bookId)
			}

			dest.writeString(entry)
		}

		companion object {
			@JvmField val CREATOR = object : Parcelable.Creator<Argument> {
				// The read order must match writeToParcel exactly; any change to one needs the
				// same change in the other.
				override fun createFromParcel(parcel: Parcel): Argument {
					return Argument(
							target = TeamNavigationTarget.valueOf(parcel.readString()),
							teamId = if (parcel.readInt() == 0) null else parcel.readLong(),
							bookId = if (parcel.readInt() == 0) null else parcel.readLong(),
							entry = parcel.readString()
					)
				}

				override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
			}
		}
	}

	companion object {
		private const val ARGUMENT_KEY = "TEAMBOOK_NAVIGATION_ARGUMENT_KEY"

		/**
		 * teamId and bookId default to null, but entry has no default and must always be passed.
		 */
		fun newIntent(context: Context,
					  target: TeamNavigationTarget,
					  teamId: Long? = null, bookId: Long? = null,
					  entry: String?): Intent = Intent(context, TeamNavigationActivity::class.java)
				.putExtra(ARGUMENT_KEY, Argument(target, teamId, bookId, entry))
	}
}
