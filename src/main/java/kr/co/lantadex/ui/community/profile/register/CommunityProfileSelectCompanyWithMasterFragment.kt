/*
 * Lets the user pick a company for a community profile and hands it back to the host activity as
 * an OK result before closing. onCreateView reads the parcelled Argument and sets up the check
 * list. onViewCreated then wires the toolbar, the buttons and the list, and starts the first load.
 * The result comes from one of two paths: the complete button returns the first checked adapter
 * item, and the empty button asks the presenter for a preset name, which arrives through
 * onCompanyNameLoaded. Every logged event carries the logLabel and payloads built in
 * loadArguments, so that step must run before any logEvent call.
 */
package kr.co.lantadex.ui.community.profile.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.binding.CommunityProfileSelectCompanyWithMasterBinding
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.expert.create.master.SelectCompanyPresenter

/**
 * 커뮤니티 프로필 - 회사 선택 (with 마스터)
 * - 목록에서 선택한 회사 또는 프리셋으로 불러온 회사명을 결과로 리턴.
 */
class CommunityProfileSelectCompanyWithMasterFragment : BaseCheckFragment<Company>(),
    SelectCompanyPresenter.SelectCompanyView {

    /**
     * Written as community then logLabel; createFromParcel reads in the same order, so the two
     * must change together.
     */
    data class Argument(val community: Community, val logLabel: String) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            community.writeToParcel(dest, flags)
            dest.writeString(logLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument?> = object : Parcelable.Creator<Argument?> {
                // Rebuilds the community with Community.CREATOR and then reads the label; a null
                // label throws through the non-null assertion.
                override fun createFromParcel(source: Parcel): Argument =
                    Argument(
                        Community.CREATOR.createFromParcel(source),
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Inject lateinit var presenter: SelectCompanyPresenter
    @Inject lateinit var adapter: PresetCompanyAdapter

    private val logger: CommunityLogger = CommunityLogger("cmpfcplistv2")
    /**
     * Set only in loadArguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logLabel: String
    private var community: Community? = null
    private var payloads: List<Payload> = listOf()

    private var binding: CommunityProfileSelectCompanyWithMasterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * IllegalStateException from checkNotNull.
     */
    private val b: CommunityProfileSelectCompanyWithMasterBinding get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs for its side effects; its returned view is discarded in favour of the
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CommunityProfileSelectCompanyWithMasterBinding.inflate(inflater, container, false).also {
            // Binding happens before loadArguments and setupCheckViews, which use the inflated
            // root.
            ButterKnife.bind(this, it.root)
            loadArguments()
            setupCheckViews(presenter, adapter, null, null, it.root)
        }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupCompleteButton()
        setupEmptyButton()
        setCheckCancelable(false)
        setupRecyclerView()
        logEvent("entry")
        updateList(true, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released; b throws until the next
        // onCreateView.
        binding = null
    }

    override fun onBack() {
        onFinish()
    }

    override fun onClickSort(sort: String?) { }

    private fun loadArguments() {
        val argument = arguments?.getParcelable<Argument>("COMMUNITY_PROFILE_SELECT_COMPANY_WITH_MASTER_ARGUMENT_KEY")
        // With no argument the screen finishes and community, logLabel and payloads keep their
        // defaults.
        if (argument == null) { onFinish() }
        else {
            this.community = argument.community
            this.logLabel = argument.logLabel
            this.payloads = createPayloads()
        }
    }

    private fun setupToolbar() = b.appBar.run {
        navigationIcon(R.drawable.icon_close_m)
            .onNavigate { logEvent("close"); onBack() }
    }

    private fun setupCompleteButton() {
        // Stays disabled until onCheck reports a checked item.
        b.btnComplete.isEnabled = false
        b.btnComplete.setOnClickListener {
            // Only the first checked item is returned, so a check list of [A, B] sends back A; a
            // null or empty list does nothing.
            adapter.realCheckedItems?.let { list ->
                if (!list.isNullOrEmpty()) {
                    logEvent("nextGetList")
                    returnSelectedCompany(list[0])
                }
            }
        }
    }

    private fun setupEmptyButton() {
        b.btnEmpty.setOnClickListener {
            logEvent("nextGetSelf")
            // The presenter replies through onCompanyNameLoaded, which closes the screen with that
            // name.
            presenter.loadPreset()
        }
    }

    private fun setupRecyclerView() {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CommunityProfileSelectCompanyWithMasterFragment.adapter
        }
    }

    /**
     * 선택된 회사를 결과로 전달하고 화면을 닫음.
     *
     * @param name 선택된 회사
     */
    private fun returnSelectedCompany(name: Company) {
        val intent = Intent().putExtra(Company.COMPANY_INTENT_KEY, name)
        activity.setResult(Activity.RESULT_OK, intent)
        onFinish()
    }

    /**
     * Each event is logged under the fixed key passed to the logger, together with the current
     * label and payloads.
     */
    private fun logEvent(event: String) = logger.log(event, logLabel, payloads)

    private fun createPayloads(): List<Payload> {
        return listOf(
            CommunityPayload(community?.id),
            CommunityProfilePayload()
        )
    }

    override fun onItemsLoaded(list: List<Company>?) {}

    override fun onCheck(id: Long?) {
        super.onCheck(id)
        // Any check enables the button, and nothing here disables it again.
        b.btnComplete.isEnabled = true
    }

    override fun onCompanyNameLoaded(name: String?) {
        // The returned Company has only its name set from the preset.
        returnSelectedCompany(Company(name = name))
    }

    override fun hasBackAction(): Boolean = true

    companion object {
        fun newInstance(argument: Argument): CommunityProfileSelectCompanyWithMasterFragment {
            return CommunityProfileSelectCompanyWithMasterFragment().apply {
                // Uses the same key that loadArguments reads, so the two strings must match.
                arguments = bundleOf("COMMUNITY_PROFILE_SELECT_COMPANY_WITH_MASTER_ARGUMENT_KEY" to argument)
            }
        }
    }
}
