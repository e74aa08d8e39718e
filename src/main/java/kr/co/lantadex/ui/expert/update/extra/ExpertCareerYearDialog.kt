/*
 * Dialog that collects a career length in years, prefilled from its arguments, and returns the
 * parsed number through OnCareerYearSetListener. newInstance stores the starting value,
 * onCreateView reads it back, and onViewCreated wires the input and buttons before prefilling.
 * Confirm passes the typed value, while skip passes none; both log an event and dismiss.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.binding.DialogExpertCareerYearBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.util.KeyboardUtils

/**
 * 경력 년수를 입력받는 다이얼로그
 */
class ExpertCareerYearDialog : BaseDialog() {

    /**
     * Assigned by the host through onCareerYearSetListener; if it is null, neither callback fires,
     * but the buttons still dismiss the dialog.
     */
    interface OnCareerYearSetListener {
        fun onCareerYearSet(careerYear: Int?)
        fun onCareerYearSkip()
    }

    private var _binding: DialogExpertCareerYearBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var onCareerYearSetListener: OnCareerYearSetListener? = null

    /**
     * Holds only the starting value from the arguments, where 0 means none; typed input is read
     * from the view instead.
     */
    private var careerYear: Int = 0

    private val logger = PayloadLogger("v3pfYears")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        careerYear = arguments?.getInt(ORIGINAL_CAREER_YEAR_KEY) ?: 0

        _binding = DialogExpertCareerYearBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInputListener()
        setupButtons()

        // 초기값 설정
        if (careerYear > 0) {
            // Runs after setupButtons has disabled confirm, so a prefilled value such as 5
            // re-enables it, while 0 leaves the field empty and confirm off.
            binding.inputCareerYear.text = careerYear.toString()
            setConfirmEnabled(true)
        }

        KeyboardUtils.showKeyboard(binding.inputCareerYear)

        logger.log("entry")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupInputListener() {
        binding.inputCareerYear.setOnTextChangedListener { args ->
            // "0"은 초기화
            if (args == "0") {
                // A lone "0" is wiped, so the field cannot keep a zero year.
                binding.inputCareerYear.text = ""
                return@setOnTextChangedListener
            }

            // 입력값이 있으면 확인 버튼 활성화
            setConfirmEnabled(args.isNotNullNorEmpty())
        }
    }

    private fun setupButtons() {
        setConfirmEnabled(false)

        binding.btnConfirm.setOnClickListener {
            logger.log("confirm")
            // toIntOrNull turns empty or non-numeric text into null, so the listener can receive
            // null on confirm.
            val year = binding.inputCareerYear.text.toIntOrNull()
            onCareerYearSetListener?.onCareerYearSet(year)
            dismiss()
        }

        binding.btnSkip.setOnClickListener {
            logger.log("skip")
            onCareerYearSetListener?.onCareerYearSkip()
            dismiss()
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    companion object {
        private val ORIGINAL_CAREER_YEAR_KEY = "ORIGINAL_CAREER_YEAR_KEY"

        fun newInstance(careerYear: Int?): ExpertCareerYearDialog {
            val fragment = ExpertCareerYearDialog()
            fragment.arguments = Bundle().apply {
                // A null year is stored as 0, the value onViewCreated treats as no prefill.
                putInt(ORIGINAL_CAREER_YEAR_KEY, careerYear ?: 0)
            }
            return fragment
        }
    }
}
