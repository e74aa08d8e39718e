/*
 * Compound view that inflates a layout holding a title and a detail text, fills both from XML
 * attributes and passes clicks on the detail text to a callback that can be replaced. The init
 * block inflates the layout and looks up both child views before it reads attributes or sets the
 * listener, so the views exist whenever they are touched. After construction, the title property
 * and setDetailInvisibility change the views directly.
 */
package com.dranotra.designsystem.component.profile

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class ProfileTabTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val detailView: TextView

    var onClickDetailListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_profile_tab_title, this)
        titleView = findViewById(R.id.txt_title)
        detailView = findViewById(R.id.txt_detail)

        // Apply Style
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ProfileTabTitle, defStyleAttr, 0
        ).apply {
            try {
                // Title
                getString(R.styleable.ProfileTabTitle_title)
                    ?.let { titleView.text = it }

                // Detail
                getString(R.styleable.ProfileTabTitle_detail)
                    ?.let { detail ->
                        SpannableString(detail).apply {
                            // Underlines the whole detail string, from index 0 to its length; if
                            // the attribute is missing, the layout's own text stays.
                            setSpan(UnderlineSpan(), 0, detail.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    ?.let { detailView.text = it }

                // Invisible Detail
                getBoolean(R.styleable.ProfileTabTitle_invisibleDetail, false)
                    .also { detailView.visibility = if (it) INVISIBLE else VISIBLE }
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }

        detailView.setOnClickListener {
            // The listener is read at click time, so a callback assigned after construction still
            // takes effect; while it is null, clicks do nothing.
            onClickDetailListener?.invoke()
        }
    }

    /**
     * The getter reads the TextView, so a title set through the XML attribute is returned even
     * though the backing field starts empty.
     */
    var title: String = ""
        get() = titleView.text.toString()
        set(value) {
            field = value
            titleView.text = value
        }

    fun setDetailInvisibility(visibility: Boolean) {
        // Passing true hides the detail with INVISIBLE, which keeps its layout space.
        detailView.visibility = if (visibility) INVISIBLE else VISIBLE
    }
}
