/*
 * Holds a Gson-parsed profile template config: an optional campaign string and an optional
 * introduction with a placeholder, one global list of key/value contents and per-job-category
 * lists of them.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigProfileTemplate(@SerializedName("introduction") val introduction: Introduction?,
                                       @SerializedName("campaign") val campaign: String?)
{
    data class Introduction(@SerializedName("placeholder") val placeholder: String?,
                            @SerializedName("globalTemplate") val globalTemplate: GlobalTemplate?,
                            @SerializedName("jobCategoryTemplates") val jobCategoryTemplates: List<JobCategoryTemplate>?)

    data class GlobalTemplate(@SerializedName("contents") val contents: List<Content>)

    /**
     * Contents for one job category, picked by its numeric id; the global template has the same
     * key/value shape but no id.
     */
    data class JobCategoryTemplate(@SerializedName("id") val id: Long,
                                   @SerializedName("contents") val contents: List<Content>)

    data class Content(@SerializedName("key") val key: String,
                       @SerializedName("value") val value: String)
}
