/*
 * Shows a fixed list of template contents as text rows and reports the tapped content through a
 * callback. The list is passed in once and never changed here.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileTemplate

class TemplateAdapter(
  private val templates: List<RemoteConfigProfileTemplate.Content>,
  private val onTemplateClicked: (RemoteConfigProfileTemplate.Content) -> Unit
) : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

  override fun getItemCount(): Int {
    return templates.size
  }

  override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
    holder.bind(templates[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
    return TemplateViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_template, parent, false)
    ).apply {
      // The listener is set once per holder and looks up the item by adapterPosition at the moment
      // of the tap. A recycled holder therefore reports the row it is showing now, not the one it
      // was created for.
      itemView.setOnClickListener {
        onTemplateClicked(templates[adapterPosition])
      }
    }
  }

  class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val contentView: TextView = view.findViewById(R.id.template_content_textview)

    fun bind(templateText: RemoteConfigProfileTemplate.Content) {
      contentView.text = templateText.value
    }
  }
}
