/*
 * Collects the name to search career records for and shows the user's phone as a disabled hint.
 * The search button pushes an ExpertSearchCareerProgressFragment that carries the entered name.
 * The fragment acts as the view for ExpertSearchCareerNamePresenter, which is asked for the
 * profile name after setup and replies through setName. The presenter must be assigned before
 * onViewCreated, because the lateinit property is read there.
 */
package kr.co.lantadex.ui.expert.update.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchCareerInputBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration

class ExpertSearchCareerInputFragment : BaseFragment(), ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView {

    private var binding: ExpertSearchCareerInputBinding? = null
    private val screen = PayloadLogger("careerDbInput")

    /**
     * This gives non-null access to the binding and is valid only between onCreateView and
     * onDestroyView.
     */
    private val fields get() = binding!!

    lateinit var presenter: ExpertSearchCareerNamePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExpertSearchCareerInputBinding.inflate(inflater, container, false)
        toolbarConfiguration = ToolbarConfiguration.newInstance(fields.root).apply {
            setNavigationIcon(R.drawable.icon_close_m)
        }
        screen.log("entry")
        return fields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchButton()
        setupPhoneInput()
        setupGuide()
        // The name is requested after the buttons, phone field and guide are set up, so setName
        // writes into views that are already configured.
        presenter.loadProfileName()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        screen.log("back")

    }

    private fun setupPhoneInput() {
        fields.inputPhone.isEnabled = false
        fields.inputPhone.setHintText(UserSession.getFormattedMobile())
    }

    private fun setupSearchButton() {
        // The button starts disabled and dimmed until the name field has non-blank text.
        setSearchEnabled(false)
        fields.btnSearch.setOnClickListener {
            screen.log("next")
            // If the field text is null, an empty string is passed on as the search name.
            activity.addFragment(ExpertSearchCareerProgressFragment.newInstance(fields.inputName.getText()
                    ?: ""), true)
        }
        fields.inputName.setOnTextChangedListener {
            // Input made only of whitespace counts as blank, so the button stays disabled.
            setSearchEnabled(it.isNullOrBlank().not())
        }
    }

    private fun setupGuide() {
        fields.imgArrowDescription.setImageResource(R.drawable.ic_down_arrow)
        fields.boxGuide.visibility = View.GONE
        fields.btnDescription.setOnClickListener {
            // When the guide is visible, it is hidden and the arrow points down. Otherwise it is
            // shown, the arrow points up and the tap is logged, so only openings are logged.
            fields.boxGuide.takeIf {
                it.visibility == View.VISIBLE
            }?.let {
                it.visibility = View.GONE
                fields.imgArrowDescription.setImageResource(R.drawable.ic_down_arrow)
            } ?: run {
                screen.log("guide")
                fields.boxGuide.visibility = View.VISIBLE
                fields.imgArrowDescription.setImageResource(R.drawable.ic_up_arrow)
            }
        }
    }

    private fun setSearchEnabled(enabled: Boolean) {
        fields.btnSearch.isEnabled = enabled
        // The disabled state is drawn at 30% opacity.
        fields.btnSearch.alpha = if (enabled) 1f else .3f
    }

    override fun setName(name: String?) {
        fields.inputName.setText(name)
    }
}
