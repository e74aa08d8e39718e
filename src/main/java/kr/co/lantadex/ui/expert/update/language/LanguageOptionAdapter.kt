/*
 * Shows the selectable language options for an expert profile, one picker row per option. Each row
 * is drawn as a StringPickerItemView, and a row is marked selected when the profile already holds
 * that language code, except for the language currently being edited.
 */
package kr.co.lantadex.ui.expert.update.language

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class LanguageOptionAdapter(
    private val context: Context,
    private val profile: ExpertProfile,
    private val language: Language?,
) : BaseListAdapter<LanguageOption>() {

    /**
     * The adapter reads this when each row is bound, so rows bound before it is assigned keep the
     * callback they were given at that time.
     */
    var onClickItem: ((LanguageOption) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = StringPickerItemView(context)
        return LanguageOptionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val view = holder.itemView as StringPickerItemView
        val item = getItem(position)
        // true when the profile already has this language and it is not the one being edited
        val selected = item.code != language?.code && profile.languages.any { it.code == item.code }
        view.bind(item, selected)
        view.onClickItem = onClickItem
    }

    class LanguageOptionViewHolder(view: StringPickerItemView) : RecyclerView.ViewHolder(view)
}
