/*
 * RecyclerView adapter that keeps no list of its own. The item count and each item come from
 * FolderListPresenter. Every row is a GalleryFolderItemView built in code and given the shared
 * click listener.
 */
package kr.co.lantadex.ui.gallery.folder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GalleryFolderAdapter(private val context : Context,
                           private val listener : GalleryFolderItemView.OnFolderClickListener,
                           private val presenter : FolderListPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class GalleryFolderViewHolder(itemView : GalleryFolderItemView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        return GalleryFolderViewHolder(GalleryFolderItemView(context, listener))
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        // The cast holds because onCreateViewHolder only ever wraps a GalleryFolderItemView.
        val itemView = holder.itemView as GalleryFolderItemView
        val item = presenter.getItem(position)
        itemView.bind(item)
        // The checkbox shows only on the row whose identity equals presenter.selected, so after a
        // selection the rows change only once the adapter is notified.
        itemView.check(item.identical(presenter.selected))
    }

    override fun getItemCount() = presenter.itemCount
}
