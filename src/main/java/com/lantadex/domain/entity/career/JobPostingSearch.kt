/*
 * Collects job-posting search criteria as one immutable value whose fields all default to empty
 * lists, nulls or the ALL options. The nested enums each carry a lowercase string value next to
 * the constant name.
 */
package com.lantadex.domain.entity.career

data class JobPostingSearch(
  val jobCategoryIds: List<Int> = listOf(),
  val jobCategoryNames: List<JobCategoryName> = listOf(),
  val keywords: List<String> = emptyList(),
  val skills: List<String> = emptyList(),
  val organizationType: OrganizationType = OrganizationType.ALL,
  val careerYear: Int? = null,
  val minExperience: Int? = null,
  val maxExperience: Int? = null,
  val applicationType: ApplicationType = ApplicationType.ALL,
  val addresses: List<List<String>> = listOf(),
  val companySizes: List<CompanySizeType> = listOf()
) {
  data class JobCategoryName(val level1: String, val level2: String) {
    companion object {
      const val ALL_NAME = "전체"
    }
  }

  /**
   * Its value strings are the lowercase forms of the constant names.
   */
  enum class OrganizationType(val value: String) {
    ALL("all"),

    /** 人材紹介を利用しない企業だけを表示 */
    WITHOUT_HEADHUNTER("without_headhunter"),
  }

  enum class ApplicationType(val value: String) {
    ALL("all"),
    APPLY("apply"),
  }

  enum class CompanySizeType(val value: String) {
    LARGE("large"),
    MIDDLE_STANDING("middle_standing"),
    SMALL_MEDIUM("small_medium"),
    /**
     * Its string is "startup", without the underscore the constant name has.
     */
    START_UP("startup"),
    FOREIGN("foreign");
  }

}
