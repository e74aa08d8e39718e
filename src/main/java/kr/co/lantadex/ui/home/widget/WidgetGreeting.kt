/*
 * Sets the home greeting text from greetingEntity's name. An empty name gives the default greeting
 * string. Otherwise the name is formatted into home_greeding_name and the start of the text is
 * coloured secondary100. A null entity changes nothing.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.GreetingWidgetBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.ui.base.view.BaseView

class WidgetGreeting(context: Context) : BaseView(context) {

    private val binding: GreetingWidgetBinding = GreetingWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    var greetingEntity: HomeWidget.GreetingWidget? = null
        set(value) {
            field = value
            value?.let {
                setGreetingMessage(it.name)
            }
        }


    private fun setGreetingMessage(name: String) {
        binding.txtGreeting.text = if (name.isEmpty()) {
            resources.getString(R.string.home_greeding_default)
        } else {
            // The span covers characters 0 until name.length of the formatted text, so a 3-letter
            // name colours indexes 0 to 2.
            SpannableStringBuilder(String.format(resources.getString(R.string.home_greeding_name), name)).apply {
                // name 만 강조표시
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100)), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
