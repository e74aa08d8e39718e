/*
 * Binds a TitleModel's title and optional help text into a header row.
 */
package kr.co.lantadex.ui.community.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.RadioTitleBinding

internal class TitleViewHolder(private val binding: RadioTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: RadioUIModel.TitleModel) {
        binding.txtTitle.setText(model.title)
        // Help text is shown only when the flag is true and an id is given; for example,
        // showHelpMessage true with helpMessage 0 stays hidden.
        binding.txtHelp.visibility = if (model.showHelpMessage && model.helpMessage != 0) View.VISIBLE else View.GONE
        // The help text is set whenever an id exists, even if the view stays hidden.
        if (model.helpMessage != 0) {
            binding.txtHelp.setText(model.helpMessage)
        }
    }
}
