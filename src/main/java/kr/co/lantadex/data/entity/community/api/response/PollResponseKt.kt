/*
 * Converts a full poll response into the Poll entity tree. The poll maps each of its choices, and
 * each choice maps each of its results, so one call converts the whole nesting.
 */
package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.Poll
import kr.co.lantadex.data.entity.community.PollChoice
import kr.co.lantadex.data.entity.community.PollResult

fun PollResponse.toEntity(): Poll {
    return Poll(
          id = this.id,
          title = this.title,
          choices = this.choices.map { it.toEntity() },
          participantCount = this.participantCount,
          endsAt = this.endsAt,
          enabled = this.enabled,
          participated = this.participated,
          allowChoiceDuplicates = this.allowChoiceDuplicates,
    )
}
/**
 * map keeps list order, so choice and result order stay as received.
 */
fun PollChoiceResponse.toEntity(): PollChoice {
    return PollChoice(
          id = this.id,
          title = this.title,
          chose = this.chose,
          results = this.results.map { it.toEntity() },
    )
}
/**
 * A null result name becomes an empty string, while count is copied as is.
 */
fun PollResultResponse.toEntity(): PollResult {
    return PollResult(
          name = this.name.orEmpty(),
          count = this.count
    )
}
