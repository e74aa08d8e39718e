package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.PollData

/**
 * Keeps only choice titles; durationDay is always 0, since a sent poll carries endsAt instead.
 */
fun PollDataResponse.toPollData(): PollData {
  return PollData(
    id = id,
    title = title,
    choices = choices.map { it.title },
    allowChoiceDuplicates = allowChoiceDuplicates,
    durationDay = 0,
    endsAt = endsAt,
  )
}
