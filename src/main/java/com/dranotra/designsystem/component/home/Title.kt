/*
 * Section header that inflates a title text and a link text, with the link shown underlined and
 * clickable. The title and link properties write straight into their TextViews, and the init block
 * sets fixed vertical padding.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class Title @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleView: TextView
    private val linkView: TextView

    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    var link: String = ""
        set(value) {
            field = value
            setLabelUnderLine(value)
        }

    // link 문구 설정 시 UnderLine 추가
    private fun setLabelUnderLine(label: String) {
        val content = SpannableString(label)
        // The underline spans the whole label, from 0 to its length, so an empty label gives an
        // empty range.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        linkView.text = content
    }

    // link 클릭 이벤트 설정
    fun setAllViewClickListener(onClick: () -> Unit) {
        // Only linkView gets the listener, and calling this again replaces the earlier one.
        linkView.setOnClickListener {
            onClick()
        }
    }

    init {
        inflate(context, R.layout.home_title, this)
        titleView = findViewById(R.id.txt_title)
        linkView = findViewById(R.id.txt_link)

        // Top and bottom get spacing_16 and left and right are set to 0, which overrides any
        // padding given in XML.
        val spacing16 = resources.getDimensionPixelSize(R.dimen.spacing_16)
        // padding 설정
        super.setPadding(0, spacing16, 0, spacing16)
    }
}
