/*
 * A bottom sheet that lists the sign-in methods linked to an account and passes the chosen
 * provider to its parent fragment. newInstance turns an Account into Parcelable Argument entries
 * stored in the fragment arguments. onViewCreated reads them back and feeds them to
 * SigninMethodAdapter, whose click callback notifies the parent and dismisses the sheet.
 */
package kr.co.lantadex.ui.onboarding.signup

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogSigninSelectBinding
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.util.decoration.ItemSpacingDecoration

class SigninSelectDialog : BottomSheetDialogFragment() {

    private var _binding: DialogSigninSelectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    data class Argument(val provider: String, val email: String) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The provider is written first, then the email, and createFromParcel must read them back
         * in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(provider)
            out.writeString(email)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<out Argument?> = arrayOfNulls(size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built so the bottom sheet picks up this theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogSigninSelectBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the bundle has no array under this key, the list gets no adapter and stays empty.
        val arguments = arguments?.getParcelableArray("argument_key")?.map { it as Argument }

        arguments?.let { args ->
            val context = requireContext()
            binding.listMethods.addItemDecoration(ItemSpacingDecoration(context))
            binding.listMethods.adapter = SigninMethodAdapter(args) { provider ->
                (parentFragment as? SigninMethodSelectListener)?.selectSigninMethodFromDialog(provider)
                // The sheet closes after every tap, even when the parent fragment does not
                // implement SigninMethodSelectListener and the call is skipped.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    companion object {
        fun newInstance(account: Account): SigninSelectDialog {
            return SigninSelectDialog().apply {
                arguments = Bundle().apply {
                    val arguments =
                        mutableListOf<Argument>().apply {
                            account.oauths.forEach {
                                add(
                                    Argument(
                                        it.provider,
                                        it.account
                                    )
                                )
                            }
                            // An email row is added only when the user has a password update time.
                            // For example, one naver oauth plus a set password gives two rows,
                            // naver first and then email.
                            if (account.user.lastPasswordUpdatedAt != null) {
                                add(Argument("email", account.user.email))
                            }
                        }

                    putParcelableArray("argument_key", arguments.toTypedArray())
                }
            }
        }
    }
}
