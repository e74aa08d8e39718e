/*
 * Holds the loading item layout as a row that has no data to bind.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ViewLoadingItemBinding

class BlankViewHolder(binding: ViewLoadingItemBinding) : RecyclerView.ViewHolder(binding.root)
