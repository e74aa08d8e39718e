package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.PollData

/**
 * Keeps only choice titles; remainingSeconds is always 0, never computed from endsAt.
 */
fun PollDataResponse.toPollData(): PollData {
  return PollData(
    id = id,
    title = title,
    choiceList = choices.map { it.title },
    allowChoiceDuplicates = allowChoiceDuplicates,
    remainingSeconds = 0,
    endsAt = endsAt,
  )
}
