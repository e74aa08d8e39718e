/*
 * Shows remote config key strings as a clickable list, each row a padded TextView built in code,
 * not inflated from a layout. New lists arrive through ListAdapter.submitList and are diffed with
 * KeyDiffCallback. A tap on a row hands the string at that row's current position to the
 * onClickItem callback given at construction.
 */
package kr.co.lantadex.ui.settings.developer.remoteconfig

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class RemoteConfigKeyAdapter(
    private val onClickItem: (String) -> Unit
) : ListAdapter<String, RemoteConfigKeyAdapter.KeyViewHolder>(KeyDiffCallback()) {
    inner class KeyViewHolder(
        private val textView: TextView
    ) : RecyclerView.ViewHolder(textView) {
        fun bind(remoteConfigKey: String) {
            textView.text = remoteConfigKey
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyViewHolder {
        val textView = TextView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.context.resources.getDimensionPixelSize(R.dimen.spacing_20)
            .let {
                textView.setPadding(it)
            }
        textView.setTextAppearance(textView.context, R.style.TextAppearance_DesignSystem_Articlebody)
        textView.layoutParams = params
        val holder = KeyViewHolder(textView)

        // The position is read when the click happens, not fixed when the holder is made, so a tap
        // after the list has been filtered reports the string now on screen. NO_POSITION means the
        // holder is no longer bound to an item, and the tap is then ignored.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClickItem(getItem(position))
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A key string is both its own identity and its content, so two equal strings count as the
     * same unchanged row.
     */
    private class KeyDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
