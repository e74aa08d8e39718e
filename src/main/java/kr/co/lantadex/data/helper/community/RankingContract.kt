/*
 * Declares two ranking reads that report failure through RankingResult rather than null.
 */
package kr.co.lantadex.data.helper.community

interface RankingContract {
    fun list(): RankingResult

    fun me(): RankingResult
}
