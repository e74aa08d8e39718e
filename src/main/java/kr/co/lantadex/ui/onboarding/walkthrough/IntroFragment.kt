/*
 * Shows one intro page made of a main text, a sub text and an image. Each comes from a resource id
 * that newInstance stores in the fragment arguments, and onViewCreated applies them. The binding
 * is held only while the view exists and is set to null in onDestroyView.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.IntroFragmentBinding

class IntroFragment : Fragment() {

  private var binding: IntroFragmentBinding? = null
  /**
   * Throws if called outside the span from onCreateView to onDestroyView.
   */
  private fun requireBinding() = binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = IntroFragmentBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no arguments, as when the page is created without newInstance, the texts and image set
    // in the layout are kept.
    arguments?.getParcelable<Arguments>(ARGUMENT_KEY)?.let {
      requireBinding().run {
        txtMain.setText(it.mainTextResId)
        txtSub.setText(it.subTextResId)
        image.setImageResource(it.imageResourceId)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  /**
   * Parcelable, so the three ids fit in one Bundle entry and come back with the arguments when the
   * fragment is recreated.
   */
  @Parcelize
  data class Arguments(
      @StringRes val mainTextResId: Int,
      @StringRes val subTextResId: Int,
      @DrawableRes val imageResourceId: Int
  ) : Parcelable

  companion object {

    /**
     * newInstance writes this key and onViewCreated reads it, so both must use the same value.
     */
    private const val ARGUMENT_KEY = "argument_key"

    fun newInstance(
        @StringRes mainTextResId: Int,
        @StringRes subTextResId: Int,
        @DrawableRes imageResourceId: Int
    ): IntroFragment {
      return IntroFragment().apply {
        arguments = bundleOf(ARGUMENT_KEY to Arguments(mainTextResId, subTextResId, imageResourceId))
      }
    }

  }

}
