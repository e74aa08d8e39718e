/*
 * Runs the autocomplete screen by reading the category and initial text from its arguments,
 * feeding the search input's event stream to the presenter, and listing suggestions through the
 * adapter, which is redrawn whenever the presenter calls notifyDataSetChanged. Choosing a
 * suggestion or the direct-input row ends the screen with RESULT_OK and an AutocompleteData extra,
 * whose name falls back to the presenter's keyword. The presenter must be assigned before
 * onCreateView, because it is used there. The view binding lives from onCreateView to
 * onDestroyView, and initFields throws if it is used outside that span.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import kr.co.lantadex.data.entity.expert.AutocompleteData
import kr.co.lantadex.binding.ExpertSearchBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.util.KeyboardUtils

class ExpertAutocompleteFragment : BaseFragment(), AutocompletePresenter.AutocompleteView {

    private var binding: ExpertSearchBinding? = null

    /**
     * Non-null accessor for the binding, valid only between onCreateView and onDestroyView.
     */
    private val initFields
        get() = binding!!

    lateinit var presenter: AutocompletePresenter
    private lateinit var category: String
    private var searchText: String? = null
    private lateinit var adapter: ExpertAutocompleteAdapter

    companion object {
        fun newInstance(category: String?, searchText: String?): ExpertAutocompleteFragment {
            val bundle = Bundle().apply {
                putString(ExpertAutocompleteActivity.CATEGORY_INTENT_KEY, category)
                putString(ExpertAutocompleteActivity.SEARCH_TEXT_INTENT_KEY, searchText)
            }
            return ExpertAutocompleteFragment().apply { arguments = bundle }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the input already exists when the keyboard is raised.
        KeyboardUtils.showKeyboard(initFields.inputSearch)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ExpertSearchBinding.inflate(inflater, container, false)

        setupToolbar(initFields.root)
        // Must run before the next line, because it fills category from the arguments and uses an
        // empty string when the category is absent.
        unregisterEventBus()

        presenter.category = category
        adapter = ExpertAutocompleteAdapter(context, presenter, createItemClickListener(), createEmptyItemClickListener())
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchInput()
        setupCancelButton()
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun unregisterEventBus() {
        category = arguments?.getString(ExpertAutocompleteActivity.CATEGORY_INTENT_KEY) ?: ""
        searchText = arguments?.getString(ExpertAutocompleteActivity.SEARCH_TEXT_INTENT_KEY)
    }

    private fun setupSearchInput() {
        initFields.inputSearch.initialize(activityFrag)
        initFields.inputSearch.hint = presenter.hint
        val observable = initFields.inputSearch.onSearch()
        presenter.observeSearch(observable)
        initFields.btnClose.setOnClickListener {
            initFields.inputSearch.setText("")
            KeyboardUtils.showKeyboard(initFields.inputSearch)
        }
        // A non-empty initial text is shown with the cursor at its end and is also stored as the
        // presenter keyword, so the first list state reflects it; an empty or null text leaves
        // both untouched.
        searchText?.let {
            if (it.isNotEmpty()) {
                initFields.inputSearch.setText(it)
                initFields.inputSearch.setSelection(it.length)
                presenter.keyword = it
            }
        }
    }

    private fun setupCancelButton() {
        initFields.btnCancel.setOnClickListener { onFinish() }
    }

    private fun setupList() {
        val list = initFields.list
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnItemTouchListener(createListTouchListener())
    }

    private fun createListTouchListener(): ScrollTouchListener {
        return object : ScrollTouchListener() {
            override fun onActionMove() {
                KeyboardUtils.hideKeyboard(activityFrag)
            }
        }
    }

    private fun createItemClickListener(): ExpertAutocompleteItemView.ItemClickListener {
        return object : ExpertAutocompleteItemView.ItemClickListener {
            override fun onClick(data: AutocompleteData) {
                // A suggestion without content is replaced by one named after the current keyword,
                // so the caller still receives a name.
                val newData = if (data.isEmpty()) {
                    AutocompleteData(name = presenter.keyword)
                } else {
                    data
                }
                finishWithData(newData)
            }
        }
    }

    private fun createEmptyItemClickListener(): ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
        return object : ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
            override fun onClick(keyword: String) {
                // The name is read from presenter.keyword, the same value EmptyItemBinder passed
                // to the row.
                val data = AutocompleteData(name = presenter.keyword)
                finishWithData(data)
            }
        }
    }

    /**
     * The result is set before onFinish so the launching screen receives it when this screen
     * closes.
     */
    private fun finishWithData(data: AutocompleteData) {
        activityFrag.setResult(Activity.RESULT_OK, Intent().putExtra(AutocompleteData.AUTOCOMPLETE_DATA_INTENT_KEY, data))
        onFinish()
    }

    /**
     * Part of the AutocompleteView contract; GONE also frees the button's layout space.
     */
    override fun setBtnCloseVisibility(visible: Boolean) {
        initFields.btnClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
