/*
 * Callbacks the team-list empty view fires from its confirm, guide and skip-recommendation
 * buttons.
 */
package kr.co.lantadex.ui.teams.team.list

import kr.co.lantadex.data.entity.stack.Stack

interface EmptyViewListener {
    fun onClickConfirm(stacks: List<Stack>? = null)
    fun onClickGuide()
    fun onClickIgnoreRecommendation()
}
