/*
 * Holds one user profile; every field except id may be null.
 */
package com.lantadex.domain.entity.profile

import java.util.Date

data class Profile(
  val id: Long,
  val name: String?,
  val jobCategories: List<Long>?,
  val careerYear: Int?,
  val introduction: String?,
  val jobSeekingStatus: String?,
  val `public`: Boolean?,
  val createdAt: Date?
)
