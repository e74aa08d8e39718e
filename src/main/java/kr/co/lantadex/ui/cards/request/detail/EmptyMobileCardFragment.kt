/*
 * Lets the user choose between adding and deleting an empty mobile card value, and returns that
 * choice to the calling activity as its result. onViewCreated makes the toolbar the action bar
 * with an up arrow and a blank title. It puts the session's formatted mobile number into the label
 * of the add option and binds the confirm button. On confirm, the checked radio button selects an
 * EmptyMobileResult. That value is put in an Intent under INTENT_KEY with RESULT_OK, and the
 * activity is then finished.
 */
package kr.co.lantadex.ui.cards.request.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentEmptyMobileCardBinding
import kr.co.lantadex.data.preferences.UserSession

/**
 * 모바일카드 빈 값을 선택하는 페이지.
 */
class EmptyMobileCardFragment : Fragment() {
    private var _binding: FragmentEmptyMobileCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    companion object {
        const val INTENT_KEY = "EMPTY_MOBILE_CARD_FRAGMENT"

        fun newInstance(): EmptyMobileCardFragment = EmptyMobileCardFragment()
    }

    /**
     * Sent as a Serializable extra, because Kotlin enums implement Serializable.
     */
    enum class EmptyMobileResult {
        ADD, DELETE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEmptyMobileCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.also { activity ->
            binding.toolbar.apply {
                setNavigationIcon(R.drawable.icon_arrow_left_m)
                title = ""
            }

            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The string resource is a format pattern, and the formatted mobile number is its only
        // argument.
        binding.radioButtonAdd.text = getString(R.string.master_empty_mobile_add_button_text).format(UserSession.getFormattedMobile())

        bindConfirmClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindConfirmClick() {
        binding.btnConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(it: View) {
        // If neither radio button is checked, no result is set, but the activity still finishes
        // below.
        when (binding.radioGroup.checkedRadioButtonId) {
            R.id.radio_button_add -> {
                activity?.let {
                    val intent = Intent().apply {
                        putExtra(INTENT_KEY, EmptyMobileResult.ADD)
                    }
                    it.setResult(Activity.RESULT_OK, intent)
                }
            }
            R.id.radio_button_delete -> {
                activity?.let {
                    val intent = Intent().apply {
                        putExtra(INTENT_KEY, EmptyMobileResult.DELETE)
                    }
                    it.setResult(Activity.RESULT_OK, intent)
                }
            }
        }

        activity?.finish()
    }
}
