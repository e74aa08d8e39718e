/*
 * Inflates the binding in onCreateView, fills five ListMenuItem rows in onViewCreated, and drops
 * the binding in onDestroyView. Each row gets a title and an arrow. On click it passes
 * RememberUrls.getPageUrl of its path to WebViewNavigator. Four paths come from RememberUrls; the
 * licence path is a local constant.
 */
package kr.co.lantadex.ui.settings.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.SettingsTermsBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.web.WebViewNavigator

/**
 * Lists the terms pages (service, privacy, location, teambook, open-source licences); each row
 * opens its page from the web page host in the app's web view.
 */
class SettingsTermsFragment : BaseFragment() {
    private var _binding: SettingsTermsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SettingsTermsBinding.inflate(inflater, container, false)

        // Runs after _binding is set, since the binding getter throws while it is null.
        setupToolbar(binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPage(binding.btnTerms, R.string.settings_terms_service, RememberUrls.PATH_TERMS)
        bindPage(binding.btnPrivacy, R.string.settings_terms_privacy_policy, RememberUrls.PATH_PRIVACY)
        bindPage(binding.btnLocationTerms, R.string.settings_terms_location, RememberUrls.PATH_TEAM_LOCATION_TERMS)
        bindPage(binding.btnTeamTerms, R.string.settings_terms_teambook, RememberUrls.PATH_TEAM_TERMS)
        bindPage(binding.btnLicense, R.string.settings_terms_license, PATH_LICENSE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Set after the base defaults, so this title replaces any base title.
     */
    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.settings_terms_privacy)
    }

    /**
     * The title is resolved once at bind time, the URL on every click; requireContext throws if
     * the fragment is detached then.
     */
    private fun bindPage(item: ListMenuItem, titleResId: Int, path: String) {
        item.setArgument(ListMenuItem.LeftArgument.Title(getString(titleResId)), ListMenuItem.RightArgument.Arrow)
        item.setOnClickListener { WebViewNavigator.navigate(requireContext(), RememberUrls.getPageUrl(path)) }
    }

    companion object {
        private const val PATH_LICENSE = "/terms/license"
    }
}
