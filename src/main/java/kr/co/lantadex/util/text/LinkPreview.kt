/*
 * Pairs styled text with the character ranges of its preview URLs.
 */
package kr.co.lantadex.util.text

import android.text.SpannableString

data class LinkPreview(val content: SpannableString, val previewUrlPositions: ArrayList<PreviewIndex>)
