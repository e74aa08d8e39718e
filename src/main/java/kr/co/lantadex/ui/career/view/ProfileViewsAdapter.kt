/*
 * Shows the list of profile views through a ListAdapter whose diffing uses
 * ProfileViewDiffCallback, creating one ProfileViewHolder per row.
 */
package kr.co.lantadex.ui.career.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ProfileViewItemBinding
import kr.co.lantadex.data.entity.career.ProfileView

class ProfileViewsAdapter(
    private val onItemClicked: () -> Unit,
) : ListAdapter<ProfileView, RecyclerView.ViewHolder>(ProfileViewDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ProfileViewItemBinding.inflate(layoutInflater)
        val holder = ProfileViewHolder(binding)
        // The listener is set once per holder and ignores position, so a tap on any row fires the
        // same onItemClicked callback.
        holder.itemView.setOnClickListener { onItemClicked() }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is ProfileViewHolder -> holder.bind(getItem(position))
            else -> Unit
        }
    }
}
