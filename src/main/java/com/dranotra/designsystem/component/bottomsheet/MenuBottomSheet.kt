/*
 * Shows a titled bottom sheet with a close icon and one tappable row per menu entry. getInstance
 * stores the title and entries on a new instance before it is shown, and onViewCreated turns each
 * entry into a ListMenuItem. Tapping a row runs that entry's listener and then dismisses the
 * sheet. An empty entry list dismisses the sheet as soon as its view is created. Each entry can be
 * written to and read from a Parcel, using the same field order for both.
 */
package com.dranotra.designsystem.component.bottomsheet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class MenuBottomSheet : BottomSheetDialogFragment() {

    /**
     * One menu row: a title string resource, its text color, an optional icon where 0 means none,
     * and the action to run when the row is tapped.
     */
    data class Argument(
        @StringRes val titleRes: Int,
        @ColorRes val titleColorRes: Int= R.color.contents000,
        @DrawableRes val iconRes: Int = 0,
        val clickListener: () -> Unit
    ) : Parcelable  {
        /**
         * Write order is titleRes, titleColorRes, iconRes, then the listener, and createFromParcel
         * reads them back in exactly that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(titleRes)
            parcel.writeInt(titleColorRes)
            parcel.writeInt(iconRes)
            // The function is written through Java serialization, so the lambda object is cast to
            // Serializable first.
            parcel.writeSerializable(clickListener as Serializable)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            /**
             * Reads the three ints positionally, matching the constructor's parameter order, then
             * the serialized listener.
             */
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as () -> Unit)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only getInstance fills these, and onViewCreated builds the rows and title from them.
     */
    private val arguments = arrayListOf<Argument>()
    private var title: String = ""

    companion object {
        /**
         * Copies menuList and sets the title on the fresh fragment, so both are in place before
         * the view is built.
         */
        fun getInstance(title: String, menuList: List<Argument>): MenuBottomSheet {
            return MenuBottomSheet().apply {
                this.arguments.addAll(menuList)
                this.title = title
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme has to be set here, before the dialog itself is created, or it would
        // not apply to the sheet.
        setStyle(STYLE_NORMAL, R.style.MenuBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.view_menu_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txt_title).text = title
        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            onCloseClick()
        }
        val box = view.findViewById<LinearLayout>(R.id.box)
        // With no entries there is nothing to choose, so the sheet closes instead of showing only
        // a title.
        if (arguments.isEmpty()) {
            dismiss()
        } else {
            // Rows are added to box in list order, so the first entry appears at the top.
            arguments.map { menu ->
                ListMenuItem(requireContext()).apply {
                    // iconRes 0 marks no icon and gives a title-only row; any other value loads
                    // that drawable beside the title.
                    leftArgument = if (menu.iconRes == 0) {
                        ListMenuItem.LeftArgument.Title(requireContext().getString(menu.titleRes))
                    } else {
                        ListMenuItem.LeftArgument.TitleWithIcon(ContextCompat.getDrawable(requireContext(),
                            menu.iconRes), requireContext().getString(menu.titleRes))
                    }
                    rightArgument = ListMenuItem.RightArgument.Arrow
                    // titleColorRes falls back to contents000 when the entry did not set it.
                    setMainTextColor(menu.titleColorRes)
                    setOnClickListener {
                        onMenuItemClick(menu, it)
                    }
                }
            }.forEach {
                box.addView(it)
            }
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * The listener runs before dismiss, so it still executes while the sheet is attached.
     */
    private fun onMenuItemClick(menu: Argument, view: View) {
        menu.clickListener.invoke()
        dismiss()
    }
}
