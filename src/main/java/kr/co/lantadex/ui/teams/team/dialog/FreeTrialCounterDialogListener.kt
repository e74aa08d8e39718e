package kr.co.lantadex.ui.teams.team.dialog

import kr.co.lantadex.data.entity.team.Team

/**
 * Implemented by the parent fragment or the host activity. The dialog checks the parent fragment
 * first.
 */
interface FreeTrialCounterDialogListener {
    /**
     * 무료 체험판 카운터 다이얼로그를 확인했을 경우 호출된다.
     *
     * @param team 팀 개체
     */
    fun onClickConfirmFromFreeTrialCounterDialog(team: Team)
}
