/*
 * Lists the job-posting sort orders, each with its string value.
 */
package com.lantadex.domain.entity.career

enum class JobPostingSortType(val value: String) {
  START_AT_DESC("starts_at_desc"),
  RECOMMENDED("recommended"),
  ENDS_AT_ASC("ends_at_asc")
}
