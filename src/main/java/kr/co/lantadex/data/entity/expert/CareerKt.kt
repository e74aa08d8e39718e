/*
 * Formats the career period as "yyyy.MM ~ yyyy.MM", using presentString as the end while present
 * is true, and returns null when both ends are blank.
 */
@file:JvmName("CareerKt")

package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.util.DateUtils

fun Career.getWorkingYearMonth(presentString: String): String? {
  val joinedDateString = joinedDate?.let {
    DateUtils.convertFormat(it, "yyyy.MM")
  } ?: ""
  val leftDateString = if (present != true) {
    leftDate?.let {
      DateUtils.convertFormat(it, "yyyy.MM")
    } ?: ""
  } else presentString
  if (joinedDateString.isEmpty() && leftDateString.isEmpty()) return null
  return listOfNotNull(joinedDateString, leftDateString).joinToString(" ~ ")
}
