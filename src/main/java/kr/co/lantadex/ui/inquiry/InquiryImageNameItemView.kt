/*
 * Row view for one attached picture: it shows the picture's name and a delete button that passes
 * the bound picture to the item click listener, which the inquiry screen sets to remove it.
 */
package kr.co.lantadex.ui.inquiry

import android.content.Context
import android.view.LayoutInflater
import butterknife.ButterKnife
import kr.co.lantadex.binding.InquiryImageNameItemBinding
import kr.co.lantadex.ui.base.view.BaseItemView
import kr.co.lantadex.ui.gallery.picture.GalleryPicture

class InquiryImageNameItemView(context: Context) : BaseItemView<GalleryPicture>(context) {

    private val binding: InquiryImageNameItemBinding = InquiryImageNameItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        ButterKnife.bind(this, binding.root)
    }

    fun bind(item: GalleryPicture) {
        binding.txtImageName.setText(item.name)
        binding.btnDelete.setOnClickListener {
            // The listener is read at click time, so clearing it after binding stops deletes
            // without a rebind.
            onClickItemListener?.onClickItem(item)
        }
        this.item = item
    }
}
