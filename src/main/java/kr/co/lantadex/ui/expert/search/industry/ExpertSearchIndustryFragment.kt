/*
 * Shows the industry list and returns the one the user taps. onCreateView inflates the views and
 * reads the arguments. onViewCreated then wires the search box, which stores the query in
 * presenter.searchText and reloads. It also sets up the list, where a tap sets RESULT_OK with the
 * chosen Industry on the host activity and closes, and then runs the first load. The binding
 * exists only between onCreateView and onDestroyView, so every binding!! call must run inside that
 * window.
 */
package kr.co.lantadex.ui.expert.search.industry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchIndustryBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class ExpertSearchIndustryFragment : BaseListFragment<Industry>(), ExpertSearchIndustryPresenter.IndustrySearchView {
    /*
    * View Bindings
    */
    private var binding: ExpertSearchIndustryBinding? = null

    /*
    * Member variables
    */
    lateinit var presenter: ExpertSearchIndustryPresenter
    lateinit var adapter: ExpertSearchIndustryAdapter
    private var logCategory: String? = null
    private var testIntent: String? = null

    /*
     * View Lifecycles
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExpertSearchIndustryBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, binding!!.root)

        setupToolbar(binding!!.root)
        setupViews(presenter, adapter, null, binding!!.root)

        // This must stay before logEvent("entry"), because logEvent needs logCategory; moving it
        // below would drop the entry event.
        readArguments()
        logEvent("entry")

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearch()
        setupList()
        updateList(true, true)

        setupCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so any binding!! after this point would throw.
        binding = null
    }

    private fun readArguments() {
        logCategory = arguments?.getString("LOG_CATEGORY_KEY")
        testIntent = arguments?.getString(ExpertSearchIndustryActivity.TEST_INTENT_KEY)
    }

    private fun setupSearch() {
        binding!!.inputSearch.initialize(activityFrag)
        binding!!.inputSearch.hint = ResourceUtil.getString(R.string.expert_hint_search_industry)

        // For each query, the clear button shows only when the text is non-empty, and a null query
        // is stored as "". The list then reloads. Errors are only printed, and the subscription is
        // added to subscription so it can be unsubscribed with the rest.
        subscription.add(binding!!.inputSearch.onSearch().subscribe({ text: String? ->
            binding!!.btnClose.visibility = if (StringUtils.isEmpty(text)) View.GONE else View.VISIBLE
            presenter.searchText = text ?: ""
            updateList(true, true)
        }) { error: Throwable -> error.printStackTrace() })

        // This only clears the field; the clear button and the list are updated only by the
        // onSearch handler above.
        binding!!.btnClose.setOnClickListener { binding!!.inputSearch.setText("") }
    }

    private fun setupList() {
        adapter.setOnClickItemListener { item: Industry ->
            logEvent(if (StringUtils.isEmpty(presenter.searchText)) "nextGetList" else "nextGetSearch")
            // The chosen Industry goes back to the caller under Industry.INDUSTRY_INTENT_KEY, so
            // Industry must be Serializable or Parcelable for putExtra to accept it.
            activityFrag.setResult(Activity.RESULT_OK, Intent().putExtra(Industry.INDUSTRY_INTENT_KEY, item))
            onFinish()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // keyboardListener is declared below, but it is initialized when the fragment is
        // constructed, so it is ready here. Dragging the list hides the keyboard.
        recyclerView.addOnItemTouchListener(keyboardListener)
    }

    private fun setupCancel() {
        binding!!.btnCancel.setOnClickListener {
            logEvent("cancel")
            onFinish()
        }
    }

    override fun showEmpty(show: Boolean) {
    }

    override fun onItemsLoaded(items: List<Industry>) {
    }

    /*
     * User Events
     */
    private val keyboardListener = object : ScrollTouchListener() {
        override fun onActionMove() {
            KeyboardUtils.hideKeyboard(activityFrag)
        }
    }

    /*
    * Private Methods
    */
    private fun logEvent(value: String) {
        logCategory?.let { PayloadLogger(it).log(value) }
    }

    companion object {
        /**
         * Values are kept in the arguments Bundle so they survive re-creation. Null values are
         * stored and read back as null.
         */
        fun newInstance(logCategory: String?, testIntent: String?): ExpertSearchIndustryFragment {
            val fragment = ExpertSearchIndustryFragment()
            val arguments = Bundle()
            arguments.putString("LOG_CATEGORY_KEY", logCategory)
            arguments.putString(ExpertSearchIndustryActivity.TEST_INTENT_KEY, testIntent)
            fragment.arguments = arguments
            return fragment
        }
    }


}
