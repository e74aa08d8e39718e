/*
 * Declares fetching a poll by id and submitting choice ids for it.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Poll

interface PollContract {
    fun get(pollId: Long): Poll?
    fun choice(pollId: Long, choiceIds: List<Long>): Poll?
}
