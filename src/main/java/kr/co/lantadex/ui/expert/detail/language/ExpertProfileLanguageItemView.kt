/*
 * Row view that writes a language name into one text field. When the stored level matches a Level,
 * the view adds that level's localized name in parentheses.
 */
package kr.co.lantadex.ui.expert.detail.language

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.ExpertProfileAppendedInfoItemBinding
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.data.entity.expert.Level
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.getString

class ExpertProfileLanguageItemView(context: Context) : BaseView(context) {
  private val binding = ExpertProfileAppendedInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun bind(language: Language) {
    val sb = StringBuilder(language.name)
    sb.append(" ")

    // When Level.from returns null, the parenthesised part is skipped. The text then ends with the
    // appended space, e.g. "English " rather than "English (…)".
    val languageLevel = Level.from(language.level)
    if (languageLevel != null) {
      sb.append("(${languageLevel.localizedString.getString()})")
    }

    binding.txtContent.text = sb
  }
}
