/*
 * Shows the attachment section of an expert profile: the uploaded file and the URL-type appended
 * infos in a list, or an empty-state button when there are none. Call initialize before bind,
 * because bind submits items to the adapter that initialize creates; before that, submitList is
 * skipped. Clicks go to the callbacks given to initialize, and the empty button logs an analytics
 * event first. The view also reports whether that button is fully on screen.
 */
package kr.co.lantadex.ui.expert.detail.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantadex.util.isCompletelyVisible
import kr.co.lantadex.binding.ExpertProfileAttachmentBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.expert.detail.CellField
import kr.co.lantadex.ui.expert.detail.FieldWithAdditionalData
import kr.co.lantadex.ui.expert.detail.VisibleInduceButtonsProvider
import androidx.constraintlayout.widget.ConstraintLayout

class ExpertProfileAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), VisibleInduceButtonsProvider {

    private val binding = ExpertProfileAttachmentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    private val analytics = PayloadLogger("peEdit")
    // 버튼 클릭을 위한 ab테스트.
    private val buttonTestConfig: RemoteConfigProfileButtonTestConfig? = RemoteConfigManager
            .getConfigByType(RemoteConfigProfileButtonTestConfig::class.java, "profileButtonClickRateTest")
            ?.apply {
                buttons.firstOrNull { it.field == RemoteConfigProfileButtonTestConfig.Field.URL }
                        ?.let { binding.btnEmpty.text = it.title }
            }

    private var adapter: AttachmentAdapter? = null

    fun initialize(onClickEmpty: (url: String?) -> Unit, onClickEdit: () -> Unit, onClickAttachmentItem: (attachmentItem: AttachmentItem) -> Unit) {
        adapter = AttachmentAdapter(onItemClick = { onClickAttachmentItem(it) })
        binding.list.adapter = adapter

        binding.titleAttachment.onClickDetailListener = { onClickEdit() }
        binding.btnEmpty.setOnClickListener {
            // 버튼 클릭을 위한 ab테스트.
            val builder = LogPayloadBuilder()
            // The same campaign value goes into the log payload and to onClickEmpty; it is null
            // when no config was found.
            analytics.log("ctaClick", "url", builder.addOrReturn("campaign", buttonTestConfig?.campaign).build())
            onClickEmpty(buttonTestConfig?.campaign)
        }
    }

    fun bind(profile: ExpertProfile) {
        val appendedInfos = profile.appendedInfos.filter { appendedInfo -> appendedInfo.isUrl() }
        // Only URL entries count here. For example, a profile with no file and two non-URL
        // appended infos shows the empty button.
        if (profile.attachment == null && appendedInfos.isNullOrEmpty()) {
            binding.titleAttachment.setDetailInvisibility(true)
            binding.list.isGone = true
            binding.btnEmpty.isVisible = true
        } else {
            binding.titleAttachment.setDetailInvisibility(false)
            binding.list.isVisible = true
            binding.btnEmpty.isGone = true

            val attachedFile = profile.attachment?.let { AttachmentItem.File(it) }
            val attachedLinks = appendedInfos.map { AppendedInfo -> AttachmentItem.Url(AppendedInfo) }
            // The file, when there is one, always comes first, followed by the links in their
            // original order.
            val items = listOfNotNull(attachedFile) + attachedLinks
            adapter?.submitList(items)
        }
    }

    override fun getVisibleInduceButtons(scrollOffset: Int): List<FieldWithAdditionalData> {
        // Only the empty button is reported, and only when it is completely visible at the given
        // scroll offset.
        return if (binding.btnEmpty.isCompletelyVisible(scrollOffset)) {
            listOf(FieldWithAdditionalData(CellField.URL))
        } else {
            emptyList()
        }
    }
}
