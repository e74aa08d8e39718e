/*
 * Lists the job application statuses as they appear in JSON. Gson matches each lowercase string
 * through SerializedName, so "resume_accepted" becomes RESUME_ACCEPTED.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName

enum class JobApplicationStatusResponse {
    @SerializedName("applied")
    APPLIED,

    @SerializedName("resume_accepted")
    RESUME_ACCEPTED,

    @SerializedName("final_accepted")
    FINAL_ACCEPTED,

    @SerializedName("rejected")
    REJECTED,
}
