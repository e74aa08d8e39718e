/*
 * Wraps an optional expert profile in one Parcelable argument value.
 */
package kr.co.lantadex.ui.career.jobposting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.data.entity.expert.ExpertProfile

/**
 * Parcelize generates the parcel code, and a null profile is allowed.
 */
@Parcelize
data class JobPostingSearchArgument(val profile: ExpertProfile?) : Parcelable
