/*
 * Holds the inflated radio footer layout; it has no bind method, so the row is shown exactly as
 * inflated.
 */
package kr.co.lantadex.ui.community.dialog

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.RadioFooterItemBinding

internal class PlainViewHolder(binding: RadioFooterItemBinding) : RecyclerView.ViewHolder(binding.root)
