/*
 * Shows an input prefilled with a gathering's current name and a complete button that is disabled
 * while the input is empty. The gathering comes from the fragment arguments set by newInstance. It
 * is read during onCreateView so that setupInputView in onViewCreated can use it. Pressing
 * complete hands the gathering id and the trimmed text to the presenter, which reports back
 * through the GatheringEditNameView callbacks.
 */
package kr.co.lantadex.ui.gathering.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.boxbutton.Button
import kr.co.lantadex.R
import kr.co.lantadex.binding.CreateGatheringNameBinding
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.text.StringUtils

class GatheringEditNameFragment : BaseFragment(), GatheringEditNamePresenter.GatheringEditNameView {
    private var gathering: Gathering? = null

    private var _binding: CreateGatheringNameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val initFields: CreateGatheringNameBinding
        get() = _binding!!

    lateinit var presenter: GatheringEditNamePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CreateGatheringNameBinding.inflate(inflater, container, false)
        initFields.appBar.onNavigate { onBack() }
        initFields.txtTitle.setText(R.string.gathering_settings_change_name)

        // Must run before onViewCreated, because setupInputView and onCompleteClick both read the
        // gathering it stores.
        unregisterEventBus()

        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputView()
        setupClickListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Opens the keyboard on the name input once the view hierarchy exists.
        KeyboardUtils.showKeyboard(initFields.rdsInputName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun unregisterEventBus() {
        this.gathering = arguments?.getParcelable("GATHERING_INTENT_KEY")
    }

    private fun setupInputView() {
        initFields.rdsInputName.text = gathering?.name ?: ""
        initFields.rdsInputName.doAfterTextChanged {
            // Recomputed on every edit, so clearing the field disables the button and typing any
            // character enables it again.
            initFields.rdsBtnComplete.status =
                if (StringUtils.isEmpty(it)) {
                    Button.Status.DISABLED
                } else {
                    Button.Status.BASIC
                }
        }
    }

    private fun setupClickListeners() {
        initFields.rdsBtnComplete.setOnClickListener { onCompleteClick(it) }
    }

    private fun onCompleteClick(view: View) {
        // Sends 0 as the id when no gathering was passed. The text is trimmed first, so "  Book
        // club " goes out as "Book club".
        presenter.editName(gathering?.id ?: 0, initFields.rdsInputName.text.trim().toString())
    }

    companion object {
        fun newInstance(gathering: Gathering): GatheringEditNameFragment {
            val args = Bundle()
            args.putParcelable("GATHERING_INTENT_KEY", gathering)
            return GatheringEditNameFragment().apply {
                arguments = args
            }
        }
    }
}
