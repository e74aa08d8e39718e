/*
 * Shows one category of an expert profile's appended info (role, certificate or URL) as a list, or
 * as an empty-state button when the profile has no entries of that category. The constructor
 * inflates the binding, reads the section title from styled attributes and sets up the list.
 * initialize must run before bind or getVisibleInduceButtons, since it sets the lateinit category
 * that both read; it also applies the A/B remote config label to the empty button. bind filters
 * the profile's entries by category, switches between list and button, and wires both the detail
 * link and the empty button to the edit activity.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantadex.util.isCompletelyVisible
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileAppendedInfoBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig.Field
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.expert.update.appended.AppendedInfoEditActivity
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertProfileAppendedInfoView : BaseView, VisibleInduceButtonsProvider {
    private val binding: ExpertProfileAppendedInfoBinding
    private val adapter: AppendedInfoAdapter
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var category: AppendedInfo.CATEGORY

    private val title: String

    private var campaignText: String? = null
    private val logger = PayloadLogger("peEdit")

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        adapter = AppendedInfoAdapter(context)
        binding =
            ExpertProfileAppendedInfoBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpertProfileAppendedInfoView, defStyle, 0
        )
        // Index 0 is the first attribute of the styleable; when that attribute is absent the title
        // is an empty string.
        title = typedArray.getString(0) ?: ""
        // The TypedArray is recycled once the single value has been read.
        typedArray.recycle()

        setupList()
    }

    private fun setupList() {
        binding.titleAppendedInfo.title = title

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    fun initialize(env: DialogHost, category: AppendedInfo.CATEGORY) {
        super.initialize(env)
        this.category = category

        // remote config A/B 테스트
        RemoteConfigManager.getConfigByType(
            RemoteConfigProfileButtonTestConfig::class.java,
            "profileButtonClickRateTest"
        )?.let { remoteConfigProfileButtonTestConfig ->
            campaignText = remoteConfigProfileButtonTestConfig.campaign

            // Any other category maps to null, so only a config button whose field is null could
            // relabel the empty button.
            val field = when (category) {
                AppendedInfo.CATEGORY.ROLE -> Field.ROLE
                AppendedInfo.CATEGORY.CERTIFICATE -> Field.CERTIFICATE
                AppendedInfo.CATEGORY.URL -> Field.URL
                else -> null
            }

            remoteConfigProfileButtonTestConfig.buttons.find { button ->
                button.field == field
            }?.let { button -> binding.btnEmpty.text = button.title }
        }
    }

    fun bind(profile: ExpertProfile) {
        binding.titleAppendedInfo.onClickDetailListener = {
            launchEditActivity(profile)
        }
        binding.btnEmpty.setOnClickListener {
            // The label follows the category; any other category logs an empty label.
            logger.log(
                "ctaClick",
                when (category) {
                    AppendedInfo.CATEGORY.ROLE -> "role"
                    AppendedInfo.CATEGORY.CERTIFICATE -> "license"
                    AppendedInfo.CATEGORY.URL -> "url"
                    else -> ""
                },
                LogPayloadBuilder().addOrReturn("campaign", campaignText).build()
            )

            // Only the empty-button path passes the campaign; the detail link opens the same
            // activity without it.
            launchEditActivity(profile, campaignText)
        }

        // For example, a profile with two roles and one URL, bound with category URL, yields a
        // one-item list.
        val list = profile.appendedInfos.filter { element ->
            when (category) {
                AppendedInfo.CATEGORY.ROLE -> element.isRole()
                AppendedInfo.CATEGORY.CERTIFICATE -> element.isCertificate()
                AppendedInfo.CATEGORY.URL -> element.isUrl()
                else -> false
            }
        }

        // The detail link is hidden when the filtered list is empty.
        binding.titleAppendedInfo.setDetailInvisibility(list.isEmpty())


        if (list.isEmpty()) {
            binding.btnEmpty.visibility = VISIBLE
            binding.list.visibility = GONE
        } else {
            binding.btnEmpty.visibility = GONE
            binding.list.visibility = VISIBLE

            // Clearing first makes a rebind replace the rows rather than add to them.
            adapter.clear()
            adapter.addAll(list)
        }
    }

    /**
     * With the default null campaign, the campaign extra is left out.
     */
    private fun launchEditActivity(profile: ExpertProfile, campaign: String? = null) {
        ActivityStarter.startActivity(
            context,
            Intent(context, AppendedInfoEditActivity::class.java)
                .putExtra(AppendedInfo.CATEGORY_INTENT_KEY, category)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                .apply {
                    campaign?.let { putExtra("EXPERT_CAMPAIGN_KEY", it) }
                }
        )
    }

    override fun getVisibleInduceButtons(gViewCenterY: Int): List<FieldWithAdditionalData> {
        // Any other category returns an empty list right away, without checking the button's
        // visibility.
        val field = when (category) {
            AppendedInfo.CATEGORY.ROLE -> CellField.ROLE
            AppendedInfo.CATEGORY.CERTIFICATE -> CellField.CERTIFICATE
            AppendedInfo.CATEGORY.URL -> CellField.URL
            else -> return listOf()
        }

        return if (binding.btnEmpty.isCompletelyVisible(gViewCenterY)) listOf(FieldWithAdditionalData(field)) else listOf()
    }

}
