/*
 * Hosts the remote config key search screen as the passive view of SearchRemoteConfigPresenter.
 * The presenter must be assigned from outside before onViewCreated, which hands control to it. The
 * presenter then calls back setAppBarTitle, setInputSearch, setList and submitList in that order.
 * Typing forwards the text to the presenter, which sends back a filtered list, and tapping a key
 * makes the presenter open the detail dialog.
 */
package kr.co.lantadex.ui.settings.developer.remoteconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import kr.co.lantadex.binding.FragmentSearchRemoteConfigBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.decoration.DividerDecoration

class SearchRemoteConfigFragment : BaseFragment(), SearchRemoteConfigPresenter.SearchRemoteConfigView {
    private var binding: FragmentSearchRemoteConfigBinding? = null
    private val b get() = binding!!
    lateinit var presenter: SearchRemoteConfigPresenter
    private lateinit var adapter: RemoteConfigKeyAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchRemoteConfigBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun setAppBarTitle(@StringRes title: Int) {
        b.appBar.title(title)
            .onNavigate { onBack() }
    }

    override fun setInputSearch() {
        // Each change sends the whole current text. A null editable reaches the presenter as null,
        // and the presenter ignores it.
        b.inputSearch.doAfterTextChanged { presenter.onInputSearchChanged(it?.toString()) }
    }

    /**
     * This creates the lateinit adapter, so it must run before any submitList call, or that call
     * throws.
     */
    override fun setList() {
        adapter = RemoteConfigKeyAdapter { searchRemoteConfig -> presenter.onClickRemoteConfig(searchRemoteConfig) }

        b.list.adapter = adapter
        b.list.addItemDecoration(DividerDecoration(context))
    }

    override fun submitList(remoteConfigKeys: List<String>) {
        adapter.submitList(remoteConfigKeys)
    }

    override fun showRemoteConfigDetailDialog(key: String, values: List<String>) {
        // The dialog is shown through the child fragment manager, so it belongs to this fragment,
        // and it is tagged with its class simple name.
        SearchRemoteConfigDetailDialog.newIntent(key, values)
            .show(childFragmentManager, SearchRemoteConfigDetailDialog::class.java.simpleName)
    }

    companion object {
        fun newInstance(): SearchRemoteConfigFragment {
            return SearchRemoteConfigFragment()
        }
    }
}
