/*
 * Feeds a RecyclerView with article entities, drawing each as a design-system Article view and
 * passing a tapped row's action string to the constructor callback. Callers load data through
 * setItems. RecyclerView then reads getItemCount, creates rows in onCreateViewHolder and fills
 * them in onBindViewHolder from the shared item list.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.Article
import com.dranotra.designsystem.component.home.state.ImagePositionType
import kr.co.lantadex.binding.ArticleItemBinding
import kr.co.lantadex.domain.entity.home.ArticleEntity

class ArticleAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ArticleEntity>()

    /**
     * Copies the elements into the adapter's own list, so later edits to the caller's list stay
     * hidden until the next call. An empty list leaves zero rows.
     */
    fun setItems(items: List<ArticleEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder builds this holder type for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ArticleViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ArticleViewHolder(
        private val binding: ArticleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ArticleEntity) {
            // The entity's body fills the view's description, and the entity's description fills
            // the date.
            binding.root.argument = Article.Argument(
                title = item.title, description = item.body,
                date = item.description, imgUrl = item.imageUrl,
                imgPosition = ImagePositionType.get(item.imagePosition)
            )

            // Rebinding replaces the previous listener, so a recycled row reports the action of
            // the item it now shows.
            binding.root.setOnClickListener { handleClick(this@ArticleAdapter, item, it) }
        }

        private fun handleClick(adapter: ArticleAdapter, item: ArticleEntity, it: View) {
            adapter.onActionClick(item.action)
        }
    }
}
