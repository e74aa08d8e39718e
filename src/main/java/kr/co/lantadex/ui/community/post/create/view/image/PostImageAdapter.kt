/*
 * Lists the post's attached images followed by one cell holding the add button. It keeps no list
 * of its own and asks the presenter for the count and for each item at bind time. After the
 * presenter's images change, notifyPostImageUpdated must be called to refresh the rows and the add
 * button's visibility.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.community.post.create.presenter.CommunityPostCreatePresenter

class PostImageAdapter(private val context: Context, private val presenter: CommunityPostCreatePresenter, private val itemListener: PostImageItemView.ItemListener, addListener: PostImageAddView.AddListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once up front so notifyPostImageUpdated can toggle its button, and it is handed to
     * every add-cell holder.
     */
    private val addView = PostImageAddView(context, addListener)

    // View type 0 is an attached image, 1 is the trailing add button
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> PostImageItemViewHolder(PostImageItemView(context, itemListener))
        1 -> PostImageAddViewHolder(addView)
        else -> throw IllegalArgumentException("unsupported view type")
    }

    /**
     * The extra slot is the add cell, which is counted even when its button is hidden: with 10
     * images there are 11 items.
     */
    override fun getItemCount(): Int = presenter.getImageCount() + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add cell shows the same content at every position, so only image cells are bound.
        if (getItemViewType(position) == 0) {
            val imageItem = presenter.getImage(position)
            (holder as PostImageItemViewHolder).bind(imageItem)
        }
    }

    /**
     * With 3 images, positions 0 to 2 are type 0 and position 3 is type 1.
     */
    override fun getItemViewType(position: Int) = if(position == presenter.getImageCount()) 1 else 0

    fun notifyPostImageUpdated() {
        // Hide the add button once 10 images are attached
        addView.setVisible(presenter.getImageCount() < 10)
        // Rebinds every row, because the adapter cannot tell which images changed.
        notifyDataSetChanged()
    }
}
