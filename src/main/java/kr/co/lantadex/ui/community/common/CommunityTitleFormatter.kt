/*
 * Puts a preface coloured secondary100 in front of a title and returns a new builder. The String
 * overload wraps the title and delegates to the SpannableStringBuilder overload, whose spans carry
 * over when the title is appended.
 */
package kr.co.lantadex.ui.community.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import kr.co.lantadex.R

object CommunityTitleFormatter {
    fun formattedTitle(context: Context, title: String, preface: String): SpannableStringBuilder {
        return formattedTitle(context, SpannableStringBuilder(title), preface)
    }

    fun formattedTitle(context: Context, title: SpannableStringBuilder, preface: String): SpannableStringBuilder {
        val prefaceBuilder = SpannableStringBuilder()
        val prefaceColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100))
        val startAt = prefaceBuilder.length
        prefaceBuilder.append(preface)
        prefaceBuilder.setSpan(
            prefaceColorSpan,
            startAt,
            prefaceBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A non-breaking space joins a non-empty preface to the title, so a line wrap cannot split
        // them at that point. An empty preface adds nothing, and the result is just the title.
        return prefaceBuilder
            .append(if (preface.isNotEmpty()) "\u00a0" else "")
            .append(title)
    }
}
