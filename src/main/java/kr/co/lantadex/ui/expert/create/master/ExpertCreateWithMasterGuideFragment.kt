/*
 * Guide screen that shows the current master's name card image and offers two actions. Registering
 * logs and pushes the progress fragment with the main-tab argument; never-show-again saves the
 * re-show setting and closes. Arguments travel in the bundle built by newInstance and are read
 * back during onCreateView, before onViewCreated uses them to label and enable the second button.
 * The view binding is valid only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.expert.create.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCreateWithMasterGuideBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.navigation.InduceShowAgainArgument
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertCreateWithMasterGuideFragment : BaseFragment() {
	private val logger = PayloadLogger("mPfPopup")
	private var _binding: ExpertCreateWithMasterGuideBinding? = null
	/**
	 * Throws if read outside the view lifecycle, since _binding is null before onCreateView and
	 * after onDestroyView.
	 */
	private val binding get() = _binding!!
	private var showAgainArgument: InduceShowAgainArgument? = null
	private var mainTabArgument: MainTabArgument? = null

	companion object {
		fun newInstance(
			showAgainArgument: InduceShowAgainArgument?,
			mainTabArgument: MainTabArgument?
		): ExpertCreateWithMasterGuideFragment {
			return ExpertCreateWithMasterGuideFragment().apply {
				// These keys must match the ones read back in unregisterEventBus.
				arguments = bundleOf(
					"SHOW_AGAIN_KEY" to showAgainArgument,
					"MAIN_TAB_ARGUMENT_KEY" to mainTabArgument
				)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = ExpertCreateWithMasterGuideBinding.inflate(inflater, container, false)
		val toolbarConfiguration = ToolbarConfiguration.newInstance(binding.root)
		toolbarConfiguration.setNavigationIcon(R.drawable.icon_close_m)
		setToolbarConfiguration(toolbarConfiguration)
		// Must run here so that showAgainArgument and mainTabArgument are set before onViewCreated
		// reads them.
		unregisterEventBus()
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without a master the method returns early, leaving the image and both buttons unset.
		val master = StackService.getMaster() ?: return

		if (master.mainCard.image.isEmpty()) {
			binding.imgMaster.setImageResource(R.drawable.img_pf_namecard_empty)
		} else {
			val options = RequestOptions()
				.placeholder(R.drawable.img_pf_namecard_empty)
				.error(R.drawable.img_pf_namecard_empty)
			Glide
				.with(context)
				.load(master.mainCard.image?.front?.preview)
				.apply(options)
				.into(binding.imgMaster)
		}

		binding.btnRegister.throttleClick {
			logger.log("next")
			activityFrag.addFragment(ExpertCreateWithMasterProgressFragment.newInstance(mainTabArgument), true)
		}

		binding.btnNeverShowAgain.apply {
			// With no argument, the button is disabled and shows the CTA description. Otherwise an
			// interval of 1 to 99, such as 7, fills the until string, while 0, 100 or a null
			// interval gives the plain never-show-again text.
			isEnabled = showAgainArgument != null
			text = if (showAgainArgument == null) {
				ResourceUtil.getString(R.string.expert_create_with_master_guide_cta_description)
			} else {
				showAgainArgument?.interval?.let { interval ->
					if (interval in 1..99) {
						String.format(
							ResourceUtil.getString(R.string.expert_induce_never_show_again_until),
							interval
						)
					} else {
						ResourceUtil.getString(R.string.expert_induce_never_show_again)
					}
				} ?: ResourceUtil.getString(R.string.expert_induce_never_show_again)
			}

			// The listener is attached only when there is a setting to save.
			if (showAgainArgument != null) {
				setOnClickListener {
					logger.log("neverShowAgain")
					showAgainArgument?.save()
					onFinish()
				}
			}
		}
	}

	/**
	 * Records the close event; this override does nothing else.
	 */
	override fun onBackPressed() {
		logger.log("close")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	// Reads the arguments passed through newInstance
	private fun unregisterEventBus() {
		showAgainArgument = arguments?.getParcelable<InduceShowAgainArgument>("SHOW_AGAIN_KEY")

		mainTabArgument = arguments?.getParcelable<MainTabArgument>("MAIN_TAB_ARGUMENT_KEY")
	}
}
