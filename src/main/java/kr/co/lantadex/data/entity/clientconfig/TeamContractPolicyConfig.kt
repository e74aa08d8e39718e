/*
 * Team contract policy flags for allowing updates and choosing a grade before creation; both
 * default to false.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class TeamContractPolicyConfig(
    @SerializedName("update_allowed")
    val isUpdateAllowed: Boolean = false,
    @SerializedName("should_choose_grade_before_create")
    val shouldChooseGradeBeforeCreate: Boolean = false
)
