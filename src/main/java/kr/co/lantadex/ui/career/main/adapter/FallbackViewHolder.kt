/*
 * Holder for the adapter's loading row and any other unmapped view type; it is never bound.
 */
package kr.co.lantadex.ui.career.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class FallbackViewHolder(layout: ConstraintLayout): RecyclerView.ViewHolder(layout)
