/*
 * Lists the screens TeamNavigationActivity can route a request to.
 */
package kr.co.lantadex.ui.teams.navigation

enum class TeamNavigationTarget {
	CREATE, TEAM_LIST, TEAM_MEMBERS, TEAMBOOK_STACK, TEAMBOOK_MEMO
}
