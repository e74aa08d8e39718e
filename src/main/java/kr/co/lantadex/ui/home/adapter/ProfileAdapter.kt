/*
 * Shows profile entities in a RecyclerView as design-system Profile views. When a row is tapped,
 * it passes that row's action string to the callback given at construction. setItems replaces the
 * private list that RecyclerView reads for the row count and for binding each position. The
 * holders are inner classes so their listeners can reach this adapter's callback.
 */
package kr.co.lantadex.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.home.Profile
import com.dranotra.designsystem.component.home.state.ImagePositionType
import com.dranotra.designsystem.component.home.state.ImageShapeType
import kr.co.lantadex.binding.ProfilesItemBinding
import kr.co.lantadex.domain.entity.home.ProfilesEntity

class ProfileAdapter(
    private val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ProfilesEntity>()

    /**
     * Copies the given entries and redraws every row. The caller's list is not kept, so mutating
     * it later has no effect here.
     */
    fun setItems(items: List<ProfilesEntity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProfilesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ProfileViewHolder(
        private val binding: ProfilesItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProfilesEntity) {
            // The caption becomes the company name and the body becomes the description. The raw
            // image position and shape values are converted into design-system types by their get
            // functions before they reach the view.
            binding.root.argument = Profile.Argument(
                companyName = item.caption, title = item.title,
                description = item.body, imgUrl = item.imageUrl,
                imgPosition = ImagePositionType.get(item.imagePosition),
                imgShape = ImageShapeType.get(item.imageShape),
                highlight = item.highlight
            )

            // Creating a new listener on each bind keeps taps pointing at the entity the recycled
            // holder now shows.
            binding.root.setOnClickListener { handleClick(this@ProfileAdapter, item, it) }
        }

        private fun handleClick(
            adapter: ProfileAdapter,
            item: ProfilesEntity,
            it: View
        ) {
            adapter.onActionClick(item.action)
        }
    }
}
