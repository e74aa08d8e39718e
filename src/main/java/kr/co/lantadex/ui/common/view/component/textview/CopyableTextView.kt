/*
 * Text view that opens a copy dialog on long press, but only after initialize has supplied a
 * DialogHost.
 */
package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.dialog.TextCopyDialog

class CopyableTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun initialize(env: DialogHost) {
        // Returning true consumes the long click; the dialog receives the text as it reads at the
        // moment of the press.
        setOnLongClickListener { _ ->
            val dialog = TextCopyDialog.newInstance(text.toString())
            env.view().showDialog(dialog)
            true
        }
    }
}
