package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import kr.co.lantadex.R

/**
 * The button row at the bottom of a dialog: a cancel TextButton followed by a ConfirmButton,
 * aligned to the end. Each button calls its listener when clicked.
 */
class TextButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val btnCancel = TextButton(context)
    private val btnConfirm = ConfirmButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        for (button in listOf(btnCancel, btnConfirm)) {
            button.setPadding(padding, padding, padding, padding)
            addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // DialogFactory finds the row's buttons by these ids in the dialog it inflates.
        btnCancel.id = R.id.btn_cancel
        btnConfirm.id = R.id.btn_confirm
        btnCancel.setText(R.string.word_cancel)
        btnConfirm.setText(R.string.word_confirm)
    }

    fun setOnCancelListener(listener: () -> Unit) {
        btnCancel.setOnClickListener { listener() }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        btnConfirm.setOnClickListener { listener() }
    }
}
