/*
 * Shows a bottom sheet of sign-in provider buttons. The buttons shown are those named by the
 * provider list passed in through newInstance. A tap is logged to analytics, reported to the host
 * activity when it implements SigninMethodView, and then the sheet is dismissed. The host is also
 * told when the sheet closes and when its view is destroyed. View access goes through a nullable
 * binding that is set in onCreateView and cleared in onDestroyView.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.OauthListBinding
import kr.co.lantadex.data.helper.LogHelper

class SignInOauthListDialog : BottomSheetDialogFragment() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = OauthListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// If the argument is missing, the sheet is dismissed, but listeners are still set and the
		// exposure is still logged. Provider strings other than the five handled below are
		// ignored.
		arguments?.getParcelable<Argument>("argument_key")?.also { argument ->
			argument.providers.forEach { provider ->
				when (provider) {
					"email" -> {
						// The title is specialised only when exactly one provider is listed. With
						// two providers, for example email and naver, both buttons show and the
						// title keeps its layout text.
						if (argument.providers.size == 1) {
							binding.txtTitle.setText(R.string.signin_other_email)
						}
						binding.btnEmail.visibility = View.VISIBLE
					}
					"facebook" -> {
						if (argument.providers.size == 1) {
							binding.txtTitle.setText(R.string.signin_other_facebook)
						}
						binding.btnFacebook.visibility = View.VISIBLE
					}
					"google_plus" -> {
						if (argument.providers.size == 1) {
							binding.txtTitle.setText(R.string.signin_other_google)
						}
						binding.btnGoogle.visibility = View.VISIBLE
					}
					"apple" -> {
						if (argument.providers.size == 1) {
							binding.txtTitle.setText(R.string.signin_other_apple)
						}
						binding.btnApple.visibility = View.VISIBLE
					}
					"naver" -> {
						if (argument.providers.size == 1) {
							binding.txtTitle.setText(R.string.signin_other_naver)
						}
						binding.btnNaver.visibility = View.VISIBLE
					}
				}
			}
		} ?: dismiss()
		binding.imgClose.setOnClickListener(this::onCloseClick)
		binding.txtFindAccount.setOnClickListener(this::onFindAccountClick)
		binding.btnNaver.setOnClickListener(this::onNaverClick)
		binding.btnGoogle.setOnClickListener(this::onGoogleClick)
		binding.btnFacebook.setOnClickListener(this::onFacebookClick)
		binding.btnApple.setOnClickListener(this::onAppleClick)
		binding.btnEmail.setOnClickListener(this::onEmailClick)

		// Logs one exposure each time a view is created, so a recreated view logs it again.
		LogHelper.AnalyticsLogger.log("loginOauthTypePopup", "exposure")
	}

	private fun onCloseClick(view: View) {
		(activity as? SigninMethodView)?.onClickClose()
		dismiss()
	}

	private fun onFindAccountClick(view: View) {
		(activity as? SigninMethodView)?.onClickFindAccount()
		LogHelper.AnalyticsLogger.log("loginOauthTypePopup", "click", "findAccount")
		dismiss()
	}

	private fun onNaverClick(view: View) {
		// The strings sent here match the ones onViewCreated reads from the argument, so a
		// provider keeps the same id in the argument, the analytics log and the host callback.
		onProviderSelected("naver")
		dismiss()
	}

	private fun onGoogleClick(view: View) {
		onProviderSelected("google_plus")
		dismiss()
	}

	private fun onFacebookClick(view: View) {
		onProviderSelected("facebook")
		dismiss()
	}

	private fun onAppleClick(view: View) {
		onProviderSelected("apple")
		dismiss()
	}

	private fun onEmailClick(view: View) {
		onProviderSelected("email")
		dismiss()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared so the destroyed view hierarchy is not held. The binding getter throws if it is
		// read after this point.
		_binding = null
		(activity as? SigninMethodView)?.onDestroyView()
	}

	private fun onProviderSelected(provider: String) {
		LogHelper.AnalyticsLogger.log("loginOauthTypePopup", "click", provider)
		(activity as? SigninMethodView)?.onClickProvider(provider)
	}

	/**
	 * Stores only the provider list, written and read back as one string list in the same order.
	 */
	data class Argument(val providers: List<String>) : Parcelable {
		override fun describeContents() = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeStringList(providers)
		}

		companion object {
			@Suppress("unused")
			@JvmField
			val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator

			private object ArgumentCreator : Parcelable.Creator<Argument> {
				override fun createFromParcel(parcel: Parcel): Argument = Argument(parcel.createStringArrayList())

				override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
			}
		}
	}

	companion object {
		fun newInstance(providers: List<String>) = SignInOauthListDialog().apply {
			// The key must match the one onViewCreated reads, or the sheet dismisses itself.
			arguments = bundleOf("argument_key" to Argument(providers))
		}
	}

	private var _binding: OauthListBinding? = null
	/**
	 * Non-null view access, valid only between onCreateView and onDestroyView.
	 */
	private val binding
		get() = _binding!!
}
