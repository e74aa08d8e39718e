/*
 * Holds the separator layout; nothing is bound into it.
 */
package kr.co.lantadex.ui.community.dialog

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.SeparatorItemBinding

internal class SeparatorViewHolder(binding: SeparatorItemBinding) : RecyclerView.ViewHolder(binding.root)
