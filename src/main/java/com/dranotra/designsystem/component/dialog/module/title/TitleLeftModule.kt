/*
 * Builds the same vertical tag, title and description block from the shared title layout, but each
 * text view keeps the gravity the layout gives it. Init inflates, pads top and bottom by
 * spacing_12 and binds the views before any setter can use them. Setters taking nullable text hide
 * blank or null content, resource-id setters always show the view, and Argument carries the three
 * texts for parcelling.
 */
package com.dranotra.designsystem.component.dialog.module.title

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.dranotra.designsystem.R
import kotlinx.parcelize.Parcelize

class TitleLeftModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TitleModule {

    private val tagView: TextView
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        inflate(context, R.layout.module_dialog_title, this)
        orientation = VERTICAL
        val result = resources.getDimensionPixelSize(R.dimen.spacing_12)
        setPaddingRelative(0, result, 0, result)

        // Unlike TitleCenterModule, no gravity is overridden here.
        tagView = findViewById(R.id.tag)
        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)

        if (isInEditMode) {
            setTagText("태그 입니다.")
            setTitleText("타이틀 입니다.")
            setDescriptionText("설명 입니다.")
        }
    }

    fun setTitleText(text: CharSequence) {
        titleView.text = text
    }

    fun setTitleText(@StringRes sequence: Int) {
        titleView.setText(sequence)
    }

    /**
     * Null or whitespace-only text hides the tag (GONE), and the text is still assigned.
     */
    fun setTagText(sequence: CharSequence?) {
        tagView.isVisible = !sequence.isNullOrBlank()
        tagView.text = sequence
    }

    fun setTagText(@StringRes sequence: Int) {
        tagView.isVisible = true
        tagView.setText(sequence)
    }

    fun setDescriptionText(sequence: CharSequence?) {
        descriptionView.isVisible = !sequence.isNullOrBlank()
        descriptionView.text = sequence
    }

    /**
     * The view is always made visible, whatever the resource resolves to.
     */
    fun setDescriptionText(@StringRes sequence: Int) {
        descriptionView.isVisible = true
        descriptionView.setText(sequence)
    }

    @Parcelize
    data class Argument(
        val title: CharSequence,
        val tag: CharSequence?,
        val description: CharSequence?,
    ) : Parcelable, TitleModule.TitleArgument
}
