/*
 * Displays a read-only list of remote config value strings in padded TextView rows built in code.
 * Unlike the key list, it sets no click handling and uses the Body1 text appearance. Updates go
 * through submitList and are diffed by plain string equality.
 */
package kr.co.lantadex.ui.settings.developer.remoteconfig

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R

class RemoteConfigValueAdapter : ListAdapter<String, RemoteConfigValueAdapter.ValueViewHolder>(ValueDiffCallback()) {
    inner class ValueViewHolder(
        private val textView: TextView
    ) : RecyclerView.ViewHolder(textView) {
        fun bind(remoteConfigKey: String) {
            textView.text = remoteConfigKey
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val textView = TextView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same spacing dimension, converted to whole pixels, is applied as padding on all four
        // sides.
        textView.context.resources.getDimensionPixelSize(R.dimen.spacing_20)
            .let {
                textView.setPadding(it)
            }
        textView.setTextAppearance(textView.context, R.style.TextAppearance_DesignSystem_Body1)
        textView.layoutParams = params
        return ValueViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Equal strings count as one unchanged row, because a value has no identity beyond its text.
     */
    private class ValueDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
