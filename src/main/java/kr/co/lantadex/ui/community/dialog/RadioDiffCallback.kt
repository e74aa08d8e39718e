/*
 * Uses equals for both item identity and content. RadioItemModel and TitleModel do not override
 * equals, so separate instances never match, while the singleton objects always match themselves.
 */
package kr.co.lantadex.ui.community.dialog

import androidx.recyclerview.widget.DiffUtil

internal class RadioDiffCallback : DiffUtil.ItemCallback<RadioUIModel>() {
    override fun areItemsTheSame(oldItem: RadioUIModel, newItem: RadioUIModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RadioUIModel, newItem: RadioUIModel): Boolean {
        return oldItem == newItem
    }
}
