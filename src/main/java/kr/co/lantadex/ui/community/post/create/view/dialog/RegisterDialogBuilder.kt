/*
 * Preconfigures the shared DialogBuilder as a confirmation dialog with the given message, a
 * register-labelled positive button that runs positiveListener, and fixed colors for both buttons;
 * build hands back the resulting AlertDialog.
 */
package kr.co.lantadex.ui.community.post.create.view.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AlertDialog
import kr.co.lantadex.R
import kr.co.lantadex.util.decoration.DialogBuilder

class RegisterDialogBuilder(context: Context, message: SpannableStringBuilder, positiveListener: () -> Unit) {

    /**
     * Configured once in the constructor, so every call to build uses the same settings; the
     * negative button text is not set here.
     */
    private val builder: DialogBuilder = DialogBuilder(context)
            .setMessage(message)
            .setPositiveButtonListener(positiveListener)
            .setPositiveButtonText(R.string.word_register)
            .setPositiveButtonColor(R.color.contents000)
            .setNegativeButtonColor(R.color.contents200)

    fun build(): AlertDialog = builder.build()

}
