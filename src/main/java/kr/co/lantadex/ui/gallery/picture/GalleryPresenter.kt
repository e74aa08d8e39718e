package kr.co.lantadex.ui.gallery.picture

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.view.check.CheckItem
import kr.co.lantadex.ui.gallery.picture.view.GalleryHeaderItem
import kr.co.lantadex.ui.gallery.picture.view.GalleryItem
import kr.co.lantadex.ui.gallery.picture.view.GalleryItemList
import kr.co.lantadex.ui.gallery.picture.view.GalleryItemViewHolder
import kr.co.lantadex.ui.gallery.picture.view.GalleryPictureItem

/**
 * State of a gallery screen: the items of the folder shown now and the pictures checked in any
 * folder. The checked pictures outlive a folder change; a list built with their ids shows them
 * checked again.
 */
class GalleryPresenter(private val env: DialogHost, private val listener: GalleryItem.GalleryItemListener) {

    private var list: GalleryItemList? = null

    private val checkedImages = LinkedHashSet<GalleryPicture>()

    /** Checked pictures of every folder, in the order they were checked */
    val allCheckedImages: Set<GalleryPicture>
        get() = LinkedHashSet(checkedImages)

    val adapter = GalleryAdapter()

    /**
     * Shows the first list: earlier checks are dropped, and the pictures the list starts checked
     * with are kept.
     */
    fun load(list: GalleryItemList) {
        checkedImages.clear()
        reload(list)
    }

    /**
     * Shows another list and keeps the checks made so far.
     */
    fun reload(list: GalleryItemList) {
        this.list = list
        checkedImages.addAll(getCheckedImagesOnCurrentFolder())
        adapter.notifyDataSetChanged()
    }

    fun allCheckedImagesCount() = checkedImages.size

    fun addCheckedImage(picture: GalleryPicture) {
        checkedImages.add(picture)
    }

    fun removeCheckedImage(picture: GalleryPicture) {
        checkedImages.remove(picture)
    }

    fun getCheckedImagesOnCurrentFolder(): List<GalleryPicture> {
        val items = ArrayList<CheckItem<GalleryPicture>>()
        list?.root?.checkedItems(items)
        return items.map { it.item }
    }

    fun isAllCheckedOnCurrentFolder() = list?.root?.isChecked() == true

    fun checkAllOnCurrentFolder() {
        val pictures = list?.root?.check() ?: return
        checkedImages.addAll(pictures)
        adapter.notifyDataSetChanged()
    }

    fun uncheckAllOnCurrentFolder() {
        val pictures = list?.root?.uncheck() ?: return
        checkedImages.removeAll(pictures.toSet())
        adapter.notifyDataSetChanged()
    }

    /**
     * Headers span the whole row, pictures one column.
     */
    fun newSpanSizeLookup() = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = getItem(position).spanCount()
    }

    private fun getItem(position: Int) = list!!.items[position]

    inner class GalleryAdapter : RecyclerView.Adapter<GalleryItemViewHolder>() {

        override fun getItemViewType(position: Int) = getItem(position).viewType().ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder {
            return if (viewType == GalleryItem.ViewType.TYPE_HEADER.ordinal)
                GalleryHeaderItem.newViewHolder(env, listener)
            else
                GalleryPictureItem.newViewHolder(env)
        }

        override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
            val item = getItem(position)
            item.setListener(listener)
            item.bindViewHolder(holder)
        }

        override fun onViewRecycled(holder: GalleryItemViewHolder) {
            holder.unbind()
        }

        override fun getItemCount() = list?.items?.size ?: 0
    }
}
