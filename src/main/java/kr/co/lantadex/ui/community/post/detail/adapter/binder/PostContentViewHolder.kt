/*
 * Lays out a post's text as a vertical run of views, splitting it around URLs that should get a
 * link preview. SpannableUtils colours the URLs and reports where the previewable ones sit. For
 * each one, the holder adds a text view followed by a WebLinkPreview. Any text left after the last
 * URL goes into a final text view. Tapping the row calls the callback passed in by the binder.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityPostDetailContentBinding
import kr.co.lantadex.ui.common.view.component.WebLinkPreview
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.util.text.SpannableUtils.getHighlightExtraTextsWithUrl
import kr.co.lantadex.util.text.isHttpUrl
import kr.co.lantadex.util.web.WebViewNavigator.load

class PostContentViewHolder(
    private val binding: CommunityPostDetailContentBinding,
    onClickContentBox: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClickContentBox() }
    }

    fun bind(postItem: PostItem) {
        val contentView = binding.content
        // Holders are reused, so the views added by an earlier bind must be cleared first or the
        // old post's pieces would remain.
        contentView.removeAllViews()

        val context = contentView.context
        val spannableContent = SpannableString(postItem.text)
        // The returned content carries the URL colour spans, and previewUrlPositions gives start
        // and end offsets into that content. Those offsets are used in ascending order.
        val result = getHighlightExtraTextsWithUrl(context, spannableContent, R.color.secondary100)
        val removeUrlPreviewPositions = result.previewUrlPositions
        val contentWithHighlightUrl = result.content
        var previousStart = 0
        // Text up to each previewable URL goes into a text view, followed by a link preview of that URL
        for (item in removeUrlPreviewPositions) {
            val previousStartPosition = contentWithHighlightUrl.subSequence(previousStart, item.end)
            contentView.addView(createTextView(contentView.context, previousStartPosition))
            previousStart = item.end

            val subSequence = contentWithHighlightUrl.subSequence(item.start, item.end)
            val url = subSequence.toString()
            val httpUrl = if (url.isHttpUrl()) url else "http://$url"
            contentView.addView(createLinkPreview(contentView.context, httpUrl))
        }

        // When the text ends exactly at a URL, no empty trailing text view is added.
        if (previousStart < contentWithHighlightUrl.length) {
            val trailingText = contentWithHighlightUrl.subSequence(previousStart, contentWithHighlightUrl.length)
            contentView.addView(createTextView(contentView.context, trailingText))
        }
    }

    /**
     * LinkMovementMethod makes the clickable spans in the text respond to taps.
     */
    private fun createTextView(context: Context, sequence: CharSequence): TextView = TextView(context, null, 0, R.style.TextAppearance_DesignSystem_Articlebody).apply {
        setTextColor(ContextCompat.getColor(context, R.color.contents000))
        text = sequence
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createLinkPreview(context: Context, link: String): WebLinkPreview {
        return WebLinkPreview(context).apply {
            // A tap on the preview opens the URL carried in the returned info, not the string
            // passed in. When no info arrives, the tap does nothing.
            setLink(link) { _, info ->
                if (info != null) {
                    load(context, info.url)
                }
            }
        }
    }
}
