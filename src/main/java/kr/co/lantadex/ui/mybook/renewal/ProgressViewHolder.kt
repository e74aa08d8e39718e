/*
 * Wraps a bare ProgressBar as the holder for the list's loading footer row.
 */
package kr.co.lantadex.ui.mybook.renewal

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

class ProgressViewHolder(progressBar: ProgressBar) : RecyclerView.ViewHolder(progressBar)
