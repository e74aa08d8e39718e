/*
 * Lists the careers passed in through its arguments and lets the user pick one. The confirm button
 * is enabled once the adapter reports a selection. Confirming hands adapter.selectedItem to the
 * CareerSetListener and dismisses. The listener comes from the host context in onAttach and is
 * cleared in onDetach. The binding is valid only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.expert.update.career

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerPickerDialogBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager

class CareerPickerDialog : AppCompatDialogFragment() {

    companion object {
        /**
         * The list is wrapped in a Parcelable Argument so that it travels in the arguments Bundle
         * and is still there when the fragment is recreated.
         */
        fun newInstance(careers: List<Career>): CareerPickerDialog =
            CareerPickerDialog().apply {
                arguments = bundleOf(
                    "CAREER_PICKER_DIALOG_ARGUMENT_KEY" to Argument(careers)
                )
            }
    }

    private var _binding: CareerPickerDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: CareerPickerDialogBinding get() = _binding!!

    /**
     * onAttach overwrites this only when the host implements CareerSetListener; otherwise a
     * listener assigned earlier is kept.
     */
    var onCareerSetListener: CareerSetListener? = null

    interface ItemSelectListener {
        fun onItemSelected()
    }

    interface CareerSetListener {
        fun onCareerSet(career: Career)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CareerPickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; this makes the dialog full
        // width and as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttach(context: Context) {
        // The host becomes the listener only if it implements CareerSetListener.
        super.onAttach(context)
        (context as? CareerSetListener)?.let { onCareerSetListener = it }
    }

    override fun onDetach() {
        super.onDetach()
        onCareerSetListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupList() {
        binding.list.apply {
            val maxHeight = requireContext().resources
                .getDimensionPixelSize(R.dimen.expert_address_popup_max_height)

            // The height limit comes from a dimension resource, and forcing auto-measure lets the
            // RecyclerView size itself to its content inside the wrap-content dialog.
            val layoutManager = object : WrapLinearLayoutManager(this@CareerPickerDialog.context, maxHeight) {
                override fun isAutoMeasureEnabled(): Boolean = true
            }
            this.layoutManager = layoutManager
        }

        // Missing arguments or a missing key give an empty list rather than a crash.
        val careers = arguments
            ?.getParcelable<Argument>("CAREER_PICKER_DIALOG_ARGUMENT_KEY")
            ?.careers ?: arrayListOf()

        val adapter = CareerPickerAdapter(
            careers,
            object : ItemSelectListener {
                override fun onItemSelected() {
                    // The button is enabled on the first selection and never disabled again here.
                    if (!binding.btnCareerPickerConfirm.isEnabled) {
                        binding.btnCareerPickerConfirm.isEnabled = true
                    }
                }
            }
        )
        binding.list.adapter = adapter

        binding.btnCareerPickerConfirm.setOnClickListener {
            // Without a selection, the click does nothing and the dialog stays open.
            val selectedCareer = adapter.selectedItem ?: return@setOnClickListener
            // With no listener, the dialog still dismisses and the selection is lost.
            onCareerSetListener?.onCareerSet(selectedCareer)
            dismiss()
        }
    }

    @Parcelize
    data class Argument(
        val careers: List<Career>
    ) : Parcelable
}
