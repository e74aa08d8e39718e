/*
 * Wraps the divider layout as a row that takes no data and has no bind.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.DividerItemBinding

class EmptyViewHolder(binding: DividerItemBinding) : RecyclerView.ViewHolder(binding.root)
