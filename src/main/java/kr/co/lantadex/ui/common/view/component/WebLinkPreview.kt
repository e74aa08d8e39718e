/*
 * Shows a preview card for a web link: setLink asks RichPreview to fetch the page's metadata, and
 * when data arrives bindPreview rebuilds the card from it. The layout depends on whether an image
 * URL exists, which switches the title's line limit and whether the image box or the description
 * is shown. A click on the card forwards the clicked view and the metadata to the optional
 * listener.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichLinkListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview
import kr.co.lantadex.binding.WebLinkPreviewBinding
import kr.co.lantadex.ui.base.view.BaseView

class WebLinkPreview : BaseView {

    private val maxLinesWithImage = 3
    private val maxLinesWithoutImage = 1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun bindPreview(metaData: MetaData, url: String, listener: RichLinkListener?) {
        // Each result replaces the preview of an earlier link, so the view holds one copy of the
        // layout.
        removeAllViews()
        val binding = WebLinkPreviewBinding.inflate(LayoutInflater.from(context), this, true)

        // isEmpty becomes true only without an image and is reset by any non-blank title, URL or
        // description, so it stays true only when all four fields are blank.
        var isEmpty = false
        if (metaData.imageurl.isNullOrBlank()) {
            binding.txtTitle.maxLines = maxLinesWithoutImage
            binding.boxImagePreview.visibility = View.GONE
            binding.txtDescription.visibility = View.VISIBLE
            isEmpty = true
        } else {
            // With an image, the description stays INVISIBLE and keeps its space even when
            // non-blank, which the later description branch repeats.
            binding.txtTitle.maxLines = maxLinesWithImage
            binding.boxImagePreview.visibility = View.VISIBLE
            binding.txtDescription.visibility = View.INVISIBLE
            Glide.with(context).load(metaData.imageurl).into(binding.imgPreview)
            isEmpty = false
        }

        if (metaData.title.isNullOrBlank()) {
            binding.txtTitle.visibility = View.INVISIBLE
        } else {
            binding.txtTitle.visibility = View.VISIBLE
            binding.txtTitle.text = metaData.title
            isEmpty = false
        }

        if (metaData.url.isNullOrBlank()) {
            binding.txtUrl.visibility = View.INVISIBLE
        } else {
            binding.txtUrl.visibility = View.VISIBLE
            binding.txtUrl.text = metaData.url
            isEmpty = false
        }

        if (metaData.description.isNullOrBlank()) {
            binding.txtDescription.visibility = View.INVISIBLE
        } else {
            if (metaData.imageurl.isNullOrBlank()) {
                binding.txtDescription.visibility = View.VISIBLE
            } else {
                binding.txtDescription.visibility = View.INVISIBLE
            }
            binding.txtDescription.text = metaData.description
            isEmpty = false
        }

        // For metadata with no usable field, the requested url is shown so the card is not blank.
        if (isEmpty) {
            binding.txtUrl.visibility = View.VISIBLE
            binding.txtUrl.text = url
        }

        binding.boxRoot.setOnClickListener {
            onPreviewClicked(listener, metaData, it)
        }
    }

    private fun onPreviewClicked(listener: RichLinkListener?, metaData: MetaData, it: View) {
        listener?.onClicked(it, metaData)
    }

    fun setLink(url: String, listener: RichLinkListener? = null) {
        val richPreview = RichPreview(object : ResponseListener {
            override fun onData(metaData: MetaData) {
                // An exception while binding is printed and swallowed; if it is thrown after
                // removeAllViews, the card may be left empty or partly built.
                try {
                    bindPreview(metaData, url, listener)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            // Fetch errors are ignored, so the view keeps whatever it showed before.
            override fun onError(e: Exception) {

            }
        })
        richPreview.getPreview(url)
    }
}
