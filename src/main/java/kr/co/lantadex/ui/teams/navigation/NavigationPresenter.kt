/*
 * Routes a team navigation request to one screen launch through NavigationView, then finishes the
 * view. onCreate picks a branch by target. Team members and teambook targets need a team id, and
 * teambook also needs a book id; without these the view just finishes. For a teambook, the book is
 * fetched through SharebookHelper first. Every branch calls view.onFinish(), either at once or in
 * the fetch's success or error callback.
 */
package kr.co.lantadex.ui.teams.navigation

import javax.inject.Inject
import kr.co.lantadex.data.helper.sharebook.SharebookHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class NavigationPresenter @Inject constructor(subscription: CompositeSubscription,
											  private val view: NavigationView,
											  private val bookHelper: SharebookHelper)
	: BasePresenter(subscription, view) {

	/**
	 * teamId and bookId are nullable because only some targets use them. CREATE and TEAM_LIST
	 * ignore both ids.
	 */
	fun onCreate(target: TeamNavigationTarget, teamId: Long?, bookId: Long?, entry: String?) {
		when (target) {
			TeamNavigationTarget.CREATE -> navigateToTeamCreate(entry)
			TeamNavigationTarget.TEAM_LIST -> navigateToMainTab(entry)
			TeamNavigationTarget.TEAM_MEMBERS -> navigateToTeamMembers(teamId, entry)
			TeamNavigationTarget.TEAMBOOK_STACK -> navigateToTeambook(teamId, bookId, SharebookTab.STACK, entry)
			TeamNavigationTarget.TEAMBOOK_MEMO -> navigateToTeambook(teamId, bookId, SharebookTab.MEMO, entry)
		}
	}

	private fun navigateToTeamCreate(entry: String?) {
		view.startTeamCreateActivityWithMainActivity(entry)
		view.onFinish()
	}

	private fun navigateToMainTab(entry: String?) {
		view.startMainActivity(entry)
		view.onFinish()
	}

	private fun navigateToTeamMembers(teamId: Long?, entry: String?) {
		// A missing team id closes the view without launching anything.
		if (teamId == null) {
			view.onFinish()
			return
		}

		view.startTeamMembersActivityWithMainActivity(teamId, entry)
		view.onFinish()
	}

	/**
	 * Example: teamId 5 with bookId null finishes with no launch. With teamId 5 and bookId 9 the
	 * book is fetched. Success opens the teambook on the given tab, and an error falls back to the
	 * main activity.
	 */
	private fun navigateToTeambook(teamId: Long?, bookId: Long?, tab: SharebookTab, entry: String?) {
		if (teamId == null) {
			view.onFinish()
			return
		}

		val subscription: Subscription? = if (bookId == null) {
			null
		} else {
			// The view is switched off before the request starts, and onView is called again only
			// in the success callback.
			view.offView()
			bookHelper.get(teamId, bookId).subscribe({ book ->
				view.onView()
				// The id comes from the fetched book, not from the bookId argument.
				view.startTeambookActivity(teamId, book.id, tab, entry)
				view.onFinish()
			}, { e ->
				fail(e)
				view.startMainActivity(entry)
				view.onFinish()
			})
		}

		// Without a book there is nothing to open
		if (subscription == null) {
			view.onFinish()
		}
	}

	interface NavigationView : BasePresenter.BaseView2 {
		fun startMainActivity(entry: String?)
		fun startTeamCreateActivityWithMainActivity(entry: String?)
		fun startTeamMembersActivityWithMainActivity(teamId: Long, entry: String?)
		fun startTeambookActivity(teamId: Long, bookId: Long, initialTab: SharebookTab, entry: String?)
	}
}
