/*
 * Shows one language row with its name and, when the level can be resolved, its localized level
 * text. A tap reports the bound Language through onClickItem.
 */
package kr.co.lantadex.ui.expert.update.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.ExpertLanguageListItemBinding
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.data.entity.expert.Level
import kr.co.lantadex.ui.base.view.BaseView

class ExpertLanguageListItemView(context: Context) : BaseView(context) {

    private val binding = ExpertLanguageListItemBinding.inflate(LayoutInflater.from(context), this, true)

    var onClickItem: ((Language) -> Unit)? = null

    fun bind(language: Language) {
        binding.txtLanguage.text = language.name
        // Level.from returns null for an unknown level, and the level text is then hidden.
        val levelString = Level.from(language.level)?.localizedString
        binding.txtLevel.visibility = if (levelString != null) View.VISIBLE else View.GONE
        levelString?.let { binding.txtLevel.setText(it) }

        // The listener is set again on each bind, so a reused row reports its current language,
        // and onClickItem is read at click time.
        setOnClickListener { onClickItem?.invoke(language) }
    }

}
