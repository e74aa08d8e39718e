/*
 * List adapter that shows each status string in its own inflated row. Row taps are reported by
 * position to the base adapter's optional click listener.
 */
package kr.co.lantadex.ui.career.offer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class JobOfferStatusAdapter(
    private val context: Context
) : BaseListAdapter<String>() {

    class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_job_offer_status_item,
            parent,
            false
        )
        return StatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView
            .findViewById<TextView>(R.id.txt_status)
            .text = getItem(position)

        holder.itemView.setOnClickListener {
            // The listener is read when the tap happens, so one set after binding still receives
            // it. It gets the position captured during this bind.
            onClickItemPositionListener?.onClickItemPosition(position)
        }
    }
}
