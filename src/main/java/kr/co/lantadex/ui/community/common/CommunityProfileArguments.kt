/*
 * Builds the arguments that the design-system CommunityProfile component takes from community
 * member data: a description line, up to two labels and a profile image choice. The description
 * builders return SpannableStringBuilder text. The vertical variant colours each part with its own
 * ForegroundColorSpan, resolved from a Context. The methods are independent and keep no state.
 */
package kr.co.lantadex.ui.community.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.community.CommunityProfile
import com.lantadex.util.StringUtils
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.MemberProfile
import kr.co.lantadex.data.entity.community.ProfileVisibility

internal class CommunityProfileArguments {
    fun getHorizontalProfileDescriptionArgument(description: String): CommunityProfile.DescriptionArgument {
        val descriptionText = SpannableStringBuilder()
        if (description.isNotBlank()) {
            // A blank description gives an empty builder rather than a lone separator.
            descriptionText.append("| $description")
        }
        return CommunityProfile.DescriptionArgument(descriptionText)
    }

    /**
     * label1 goes first when present. A null label1 with a non-null label2 still gives a one-item
     * list, and two nulls give NoLabels rather than an empty list.
     */
    fun getProfileLabelArgument(label1: Label?, label2: Label? = null) =
        if (label1 == null) {
            if (label2 == null) {
                CommunityProfile.LabelArgument.NoLabels
            } else {
                CommunityProfile.LabelArgument.Data(
                    listOf(
                        CommunityProfile.LabelData(
                            text = label2.text,
                            accentColor = label2.accentColor,
                            backgroundColor = label2.backgroundColor
                        )
                    )
                )
            }
        } else {
            CommunityProfile.LabelArgument.Data(
                listOfNotNull(
                    CommunityProfile.LabelData(
                        text = label1.text,
                        accentColor = label1.accentColor,
                        backgroundColor = label1.backgroundColor
                    ),
                    label2?.let {
                        CommunityProfile.LabelData(
                            text = it.text,
                            accentColor = it.accentColor,
                            backgroundColor = it.backgroundColor
                        )
                    }
                )
            )
        }

    fun getVerticalProfileDescriptionArgument(
        context: Context,
        profile: MemberProfile?
    ): CommunityProfile.DescriptionArgument {
        val description = SpannableStringBuilder()
        // With no profile the description is empty.
        profile ?: return CommunityProfile.DescriptionArgument(description)

        if (StringUtils.isNotNullNorBlank(profile.position)) {
            val descriptionPositionSpanFlag = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.contents000)
            )
            // Each segment records the current length before appending, so its span covers exactly
            // the appended text. SPAN_INCLUSIVE_EXCLUSIVE lets text later inserted at the span
            // start take the colour, but not text appended after the span.
            val position = description.length
            description.append(profile.position)
            description.setSpan(
                descriptionPositionSpanFlag,
                position,
                description.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The separator appears only between a position and at least one of company or department.
        // Example: position P, no company and department D give "P | D"; company C and department
        // D with no position give "C D".
        if (StringUtils.isNotNullNorBlank(profile.position) &&
            (StringUtils.isNotNullNorBlank(profile.company) || StringUtils.isNotNullNorBlank(
                profile.department
            ))
        ) {
            val descriptionDotSpanFlag = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.contents300)
            )
            val dot = description.length
            description.append(" | ")
            description.setSpan(
                descriptionDotSpanFlag,
                dot,
                description.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        if (StringUtils.isNotNullNorBlank(profile.company)) {
            val descriptionCompanySpanFlag = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.contents150)
            )
            val company = description.length
            // The trailing space sits inside the company span and separates the company from the
            // department. With no department, the text ends in that space.
            description.append(profile.company).append(" ")
            description.setSpan(
                descriptionCompanySpanFlag,
                company,
                description.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The department uses the same colour as the company.
        if (StringUtils.isNotNullNorBlank(profile.department)) {
            val descriptionCompanySpanFlag = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.contents150)
            )
            val department = description.length
            description.append(profile.department)
            description.setSpan(
                descriptionCompanySpanFlag,
                department,
                description.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return CommunityProfile.DescriptionArgument(description)
    }

    /**
     * isBlank overrides every visibility. PARTIAL uses only the nickname id and PUBLIC only the
     * image URL. Any visibility not matched falls back to UnknownImage, the same as PRIVATE.
     */
    fun getCommunityProfileImageArgument(
        profileVisibility: ProfileVisibility,
        isBlank: Boolean,
        nicknameId: Long,
        imageUrl: String
    ): CommunityProfile.ProfileImageArgument {
        return when {
            isBlank -> CommunityProfile.ProfileImageArgument.BlankImage
            profileVisibility == ProfileVisibility.PRIVATE -> CommunityProfile.ProfileImageArgument.UnknownImage
            profileVisibility == ProfileVisibility.PARTIAL -> CommunityProfile.ProfileImageArgument.Partial(
                nicknameId
            )
            profileVisibility == ProfileVisibility.PUBLIC -> CommunityProfile.ProfileImageArgument.Public(imageUrl)
            else -> CommunityProfile.ProfileImageArgument.UnknownImage
        }
    }
}
