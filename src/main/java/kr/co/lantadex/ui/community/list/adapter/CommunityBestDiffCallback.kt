/*
 * Tells ListAdapter's diff which best-list rows match. Both checks use ==, and the model classes
 * shown don't override equals, so this compares instances and a freshly built model never matches
 * an older one.
 */
package kr.co.lantadex.ui.community.list.adapter

import androidx.recyclerview.widget.DiffUtil

class CommunityBestDiffCallback : DiffUtil.ItemCallback<CommunityBestUIModel>() {
    override fun areItemsTheSame(
        oldItem: CommunityBestUIModel,
        newItem: CommunityBestUIModel,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CommunityBestUIModel,
        newItem: CommunityBestUIModel,
    ): Boolean {
        return oldItem == newItem
    }
}
