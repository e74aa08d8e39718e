/*
 * Shows a title-less dialog fragment whose title, body and button area come from a parcelable
 * Argument stored in its arguments bundle under "ALERT_DIALOG_ARGUMENT_KEY". onAttach resolves a
 * button listener from the host context or the parent fragment. onCreateView builds an
 * AlertDialogView from the first non-null title, body and button arguments, and onViewCreated
 * passes the listener and dialog to that view. onStart sizes the window to the display width minus
 * a margin on each side. The view and listener are cleared in onDestroyView and onDetach.
 */
package com.dranotra.designsystem.component.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.module.body.BodyImageWithTextModule
import com.dranotra.designsystem.component.dialog.module.body.BodyLottieModule
import com.dranotra.designsystem.component.dialog.module.body.BodyTextModule
import com.dranotra.designsystem.component.dialog.module.button.ButtonAreaHorizontalModule
import com.dranotra.designsystem.component.dialog.module.button.ButtonAreaVerticalModule
import com.dranotra.designsystem.component.dialog.module.title.TitleCenterModule
import com.dranotra.designsystem.component.dialog.module.title.TitleLeftModule
import kotlinx.parcelize.parcelableCreator

class AlertDialog : DialogFragment() {

    private var view: AlertDialogView? = null
    /**
     * Throws IllegalStateException when read while view is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val requireView get() = checkNotNull(this.view)

    private var listener: AlertDialogButtonListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context wins over the parent fragment; if neither implements the interface,
        // listener stays null.
        listener = when {
            context is AlertDialogButtonListener -> context
            parentFragment is AlertDialogButtonListener -> parentFragment as? AlertDialogButtonListener
            else -> null
        }

        // Fragment에서 생성된 경우 부모 Fragment에서 버튼 콜백을 받기 위한 처리.
        arguments?.getParcelable<Argument>("ALERT_DIALOG_ARGUMENT_KEY")?.let {
            // When fromFragment is true, this overrides the choice above even if the activity
            // implements the listener; a parent fragment that does not implement it leaves
            // listener null.
            if(it.fromFragment) {
                listener = parentFragment as? AlertDialogButtonListener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE with theme 0 removes the window title and keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val argument = arguments?.getParcelable<Argument>("ALERT_DIALOG_ARGUMENT_KEY")
        // With no Argument the dialog stays cancelable.
        isCancelable = argument?.isCancelable ?: true
        context ?: return null

        // Precedence when several are set: left title over center, then text body over
        // image-with-text over Lottie, then horizontal buttons over vertical; unused arguments are
        // ignored. Without an Argument, the view has no title, body or buttons and uses SOLID1.
        view = argument?.let {
            val title = it.titleLeftArgument ?: it.titleCenterArgument
            val body = it.bodyTextArgument ?: it.bodyImageWithTextArgument ?: it.bodyLottieArgument
            val button = it.buttonAreaHorizontalArgument ?: it.buttonAreaVerticalArgument
            AlertDialogView(
                requireContext(),
                title,
                body,
                button,
                it.positiveButtonType
            )
        } ?: AlertDialogView(
            requireContext(),
            null,
            null,
            null,
            ButtonStyleType.SOLID1
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<Argument>("ALERT_DIALOG_ARGUMENT_KEY")?.let {
            // Buttons are wired only when an Argument exists, and a null listener is passed
            // through unchanged.
            requireView.setButtonListener(listener, requireDialog())
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window ?: return
            val size = Point()
            window.windowManager.defaultDisplay.getSize(size)
            // Width is the display width minus twice spacing_24; for example, a 1080px display and
            // a 60px dimension give 1080 - 120 = 960px.
            window.attributes = window.attributes.apply { width = size.x - resources.getDimensionPixelSize(R.dimen.spacing_24) * 2 }
            window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        }
    }

    override fun onDestroyView() {
        // Dropping the reference before super makes requireView fail after this point instead of
        // reaching a destroyed view.
        view = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    data class Argument(
        var isCancelable: Boolean,
        // title args
        var titleLeftArgument: TitleLeftModule.Argument? = null,
        var titleCenterArgument: TitleCenterModule.Argument? = null,
        // body args
        var bodyTextArgument: BodyTextModule.Argument? = null,
        var bodyImageWithTextArgument: BodyImageWithTextModule.Argument? = null,
        var bodyLottieArgument: BodyLottieModule.Argument? = null,
        // button args
        var buttonAreaHorizontalArgument: ButtonAreaHorizontalModule.Argument? = null,
        var buttonAreaVerticalArgument: ButtonAreaVerticalModule.Argument? = null,
        var positiveButtonType: ButtonStyleType,
        var fromFragment: Boolean = false,
    ): Parcelable {

        /**
         * Writes a fixed order: the cancelable flag, then for each of the seven module arguments a
         * 1 or 0 presence int followed by its payload when present, then the enum name and the
         * fromFragment flag. createFromParcel reads in the same order, so any added or moved field
         * must change both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if(isCancelable) 1 else 0)
            titleLeftArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }
            titleCenterArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }

            bodyTextArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }

            bodyImageWithTextArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }

            bodyLottieArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }

            buttonAreaHorizontalArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }

            buttonAreaVerticalArgument?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }

            // The enum is stored by name, so renaming a ButtonStyleType constant makes old parcels
            // fail in valueOf.
            parcel.writeString(positiveButtonType.name)
            parcel.writeInt(if (fromFragment) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Each nullable module consumes its presence int first and reads a payload only
                // when that int is nonzero. Constructor arguments are evaluated left to right,
                // which keeps the reads aligned with writeToParcel. The !! throws if the enum name
                // is null.
                return Argument(
                    parcel.readInt() != 0,
                    parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TitleLeftModule.Argument>().createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TitleCenterModule.Argument>().createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { BodyTextModule.Argument.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { BodyImageWithTextModule.Argument.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { BodyLottieModule.Argument.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ButtonAreaHorizontalModule.Argument>().createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ButtonAreaVerticalModule.Argument>().createFromParcel(parcel) },
                    ButtonStyleType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * Converts the builder-side arguments with toParcelable and stores the result under the
         * same key that onAttach, onCreateView and onViewCreated read.
         */
        fun newInstance(argument: AlertDialogArguments): AlertDialog {
            return AlertDialog().apply {
                this.arguments = bundleOf("ALERT_DIALOG_ARGUMENT_KEY" to argument.toParcelable())
            }
        }
    }
}
