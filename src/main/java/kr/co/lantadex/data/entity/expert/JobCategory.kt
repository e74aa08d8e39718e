/*
 * Groups job sub-categories under a category name, read from JSON where the list arrives under the
 * key "subs". Both fields default to empty.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName

data class JobCategory(val name: String = "",
                       @SerializedName("subs")
                       val subCategories: List<JobSubCategory> = emptyList())
{
    companion object {
        const val JOB_CATEGORY_ID_KEY = "JOB_CATEGORY_ID_KEY"
    }
}
