/*
 * Shows a checkbox next to a line of text, inflated from a layout and exposed as text and
 * isChecked properties that read and write the child views directly. Initial values come from
 * android:text and android:checked in XML, and a checked-change callback can be attached. Both
 * values survive instance-state saving through the nested SavedState, whose parcel order must
 * match on write and read.
 */
package com.dranotra.designsystem.component.input2

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ParcelCompat
import com.dranotra.designsystem.R

/**
 * Input2 SubMenu Type Component
 */
class Input2Submenu @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(
        context,
        attributeSet,
        defStyleAttr
    ) {

    /**
     * Set text
     */
    var text: String = ""
        get() = contentText.text.toString()
        set(text) {
            // The getter reads contentText, so the returned value reflects the text the view
            // actually shows.
            field = text; contentText.text = text
        }

    /**
     * Set is checked
     */
    var isChecked = false
        get() = checkBox.isChecked
        set(isChecked) {
            // The checkbox holds the real value; writing here fires any checked-change listener on
            // the checkbox when the value changes.
            field = isChecked; checkBox.isChecked = isChecked
        }

    private val checkBox: CheckBox
    private val contentText: AppCompatTextView

    init {
        // The layout is inflated into this view before the lookups, and findViewById needs both
        // ids to exist in that layout.
        inflate(context, R.layout.input2_submenu_template, this)
        checkBox = findViewById(R.id.box_check)
        contentText = findViewById(R.id.txt_content)
        val typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.Input2Submenu,
                defStyleAttr,
                0
            )
        // XML values are applied before any listener can be attached, so the initial checked value
        // fires no callback.
        setAttributeSet(typedArray)
    }

    private fun notifyCheckedChanged(
        listener: ((isChecked: Boolean) -> Unit)?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        listener?.invoke(isChecked)
    }

    /**
     * Set Listener
     */
    fun setOnCheckedChangeListener(listener: ((isChecked: Boolean) -> Unit)?) {
        // Each call replaces the checkbox's previous listener; passing null installs a wrapper
        // that does nothing.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            notifyCheckedChanged(listener, buttonView, isChecked)
        }
    }

    private fun setAttributeSet(typedArray: TypedArray) {
        try {
            typedArray.getString(R.styleable.Input2Submenu_android_text)
                ?.let { text = it }
            // An absent android:checked reads as false.
            isChecked =
                typedArray.getBoolean(R.styleable.Input2Submenu_android_checked, false)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the parent saves nothing, this view saves nothing either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            text = this@Input2Submenu.text
            isChecked = this@Input2Submenu.isChecked
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // Parent state is restored first, then the text only when one was saved, then the
            // checked flag, which fires the checked-change listener if the value changes.
            super.onRestoreInstanceState(state.superState)
            this.isEnabled = this.isEnabled
            state.text?.let { this.text = it.toString() }
            this.isChecked = state.isChecked
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    class SavedState : BaseSavedState {
        var text: CharSequence? = null
        var isChecked = false

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // Fields are read in the same order that writeToParcel writes them: parent state,
            // text, then the flag. Changing one side without the other corrupts the parcel.
            text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            isChecked = ParcelCompat.readBoolean(parcel)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            TextUtils.writeToParcel(text, parcel, flags)
            ParcelCompat.writeBoolean(parcel, isChecked)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
