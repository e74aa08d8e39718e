/*
 * Collects a dialog's title, message, message color and, for a positive and a negative button, the
 * text, color, click listener and enabled flag, then hands them all to DialogFactory.create in
 * build. Each setter stores its value and returns this builder through also, so calls chain in any
 * order and a repeated setter overwrites the earlier value. Nothing is read until build, and build
 * does not reset the stored values, so calling it again passes the same configuration.
 */
package kr.co.lantadex.util.decoration

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kr.co.lantadex.util.getString

open class DialogBuilder(private val context: Context) {

    private val messageConfig = MessageConfig()
    private val positiveConfig = ButtonConfig()
    private val negativeConfig = ButtonConfig()

    private var title: String = ""
    /**
     * Stays false unless shouldCallNegativeListenerOnDialogCanceled sets it, and is passed to
     * build unchanged.
     */
    private var shouldCallNegativeListener = false

    class MessageConfig {
        internal var description: SpannableStringBuilder = SpannableStringBuilder()
        @ColorInt internal var color = 0
    }

    class ButtonConfig {
        internal var listener: DialogInterface.OnClickListener? = null
        /**
         * Zero means no resource was set, and build passes that zero on unchanged.
         */
        @StringRes internal var textResId = 0
        @ColorRes internal var colorResId = 0
        internal var enabled = true
    }

    fun setMessage(message: SpannableStringBuilder) = also { messageConfig.description = message }

    fun setMessage(message: String) = also { messageConfig.description = SpannableStringBuilder(message) }

    fun setMessage(@StringRes id: Int) = also { messageConfig.description = SpannableStringBuilder(id.getString()) }

    fun setTitle(title: String) = also { this.title = title }

    fun setTitle(@StringRes id: Int) = also { this.title = id.getString() }

    fun setMessageColor(@ColorInt color: Int) = also { messageConfig.color = color }

    /**
     * The caller's lambda is wrapped so it ignores the dialog and button index that
     * OnClickListener receives.
     */
    fun setPositiveButtonListener(clickListener: () -> Unit) = also {
        positiveConfig.listener = DialogInterface.OnClickListener { _, _ -> clickListener() }
    }

    fun setPositiveButtonText(@StringRes id: Int) = also { positiveConfig.textResId = id }

    fun setPositiveButtonColor(@ColorRes id: Int) = also { positiveConfig.colorResId = id }

    fun setNegativeButtonListener(clickListener: () -> Unit) = also {
        negativeConfig.listener = DialogInterface.OnClickListener { _, _ -> clickListener() }
    }

    fun setNegativeButtonText(@StringRes id: Int) = also { negativeConfig.textResId = id }

    fun setNegativeButtonColor(@ColorRes id: Int) = also { negativeConfig.colorResId = id }

    /**
     * Only the negative button has an enabled flag, and it defaults to true.
     */
    fun setNegativeEnabled(isEnabled: Boolean = true) = also { negativeConfig.enabled = isEnabled }

    fun shouldCallNegativeListenerOnDialogCanceled(shouldCall: Boolean = false) = also { shouldCallNegativeListener = shouldCall }

    fun build(): AlertDialog {
        return DialogFactory.create(
            context,
            messageConfig.description,
            messageConfig.color,
            positiveConfig.listener,
            positiveConfig.textResId,
            positiveConfig.colorResId,
            negativeConfig.enabled,
            negativeConfig.listener,
            negativeConfig.textResId,
            negativeConfig.colorResId,
            shouldCallNegativeListener,
            title
        )
    }

}
