/*
 * Shows the pictures picked for an inquiry as rows of InquiryImageNameItemView, each built in code
 * from the adapter's context and given the adapter's item click listener before the picture is
 * bound.
 */
package kr.co.lantadex.ui.inquiry

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.gallery.picture.GalleryPicture

class InquiryImageAdapter(private val context: Context) : BaseListAdapter<GalleryPicture>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(InquiryImageNameItemView(context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder builds only InquiryImageNameItemView rows; the
        // listener is set again on every bind because row views are reused.
        with(holder.itemView as InquiryImageNameItemView) {
            setOnClickItemListener(onClickItemListener)
            bind(item)
        }
    }

    class ViewHolder(view: InquiryImageNameItemView) : RecyclerView.ViewHolder(view)

}
