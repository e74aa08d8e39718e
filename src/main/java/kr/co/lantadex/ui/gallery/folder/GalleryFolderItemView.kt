/*
 * One folder row. It inflates its binding into itself and shows the folder name and a count
 * formatted with the unit_sheet string. A tap on either the row box or the checkbox reports the
 * bound folder to the listener.
 */
package kr.co.lantadex.ui.gallery.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.GalleryFolderItemBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.listener.ItemClickListener
import kr.co.lantadex.util.ResourceUtil

class GalleryFolderItemView(context : Context, private val listener : OnFolderClickListener) :
        BaseView(context) {

    interface OnFolderClickListener : ItemClickListener<GalleryFolder>

    private val binding: GalleryFolderItemBinding

    /**
     * Set by bind; a click before the first bind would read an uninitialized lateinit and throw.
     */
    private lateinit var folder: GalleryFolder

    init {
        binding = GalleryFolderItemBinding.inflate(LayoutInflater.from(context), this, true)

        binding.boxFolder.setOnClickListener { onClick() }
        binding.checkbox.setOnClickListener { onClick() }
    }

    fun bind(folder: GalleryFolder) {
        this.folder = folder

        binding.txtFolder.text = folder.name
        // A folder of 12 pictures, for example, fills the unit_sheet format with 12.
        binding.txtCount.text = String.format(ResourceUtil.getString(R.string.unit_sheet), folder.count)
    }

    fun check(isChecked: Boolean) {
        // GONE rather than INVISIBLE, so an unchecked row keeps no space for the checkbox.
        binding.checkbox.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    fun onClick() {
        listener.onClickItem(folder)
    }
}
