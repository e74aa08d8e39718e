/*
 * Carries the choice lists a profile form offers, namely job categories, industries and languages,
 * as one JSON response.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName

class ProfileOptions(@SerializedName("job_categories") val jobCategories: List<JobCategory>,
                     @SerializedName("industries") val industries: List<Industry>,
                     @SerializedName("languages") val languages: List<LanguageOption>)
