/*
 * A list row for one gathering member, drawn with a design-system card item. bind stores the
 * member, sets up the root click and then fills in the card image, the text lines and an admin
 * badge, all read from the member's main card. Check and radio handling reuse the card's own
 * buttons through hooks that the base class calls. A row click is always consumed; if the base
 * class does not handle it, it goes to the item listener with the bound member.
 */
package kr.co.lantadex.ui.gathering.member

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.dranotra.designsystem.component.card.CardListItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringMemberItemBinding
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.manager.url.CardUrlManager
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.text.StringUtils

/**
 * 모임 멤버 ItemView
 */
class GatheringMemberItemView : BaseCheckItemViewLong<GatheringMember?> {
    /**
     * lateinit, so clicks that reach shouldConsumeClick must not happen before bind has run.
     */
    private lateinit var member: GatheringMember
    private val binding = GatheringMemberItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Null when built from the two framework constructors, which leaves search highlighting
     * without a model.
     */
    private var searchModel: SearchModel? = null

    constructor(context: Context) : super(context) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView()
    }

    constructor(context: Context, fragment: BaseFragment, searchModel: SearchModel) : super(context, fragment, null) {
        initializeView()
        // Set after initializeView, so anything initializeView runs still sees a null search
        // model.
        this.searchModel = searchModel
    }


    fun bind(member: GatheringMember) {
        // setItem feeds the base class's checkable state, and the member field feeds this class's
        // binding helpers; both need the same object.
        this.setItem(member)
        this.member = member

        setOnClickListener(binding.root)

        bindCardImage()
        bindCardText()
        bindBadge()
    }

    override fun updateCheckView() {
        convertBackground(state, isChecked, binding.root)
    }

    // 기본 처리가 없으면 아이템 클릭 리스너에 전달하고, 클릭은 항상 소비한다.
    override fun shouldConsumeClick(): Boolean {
        if (super.shouldConsumeClick()) return true

        // Reads the lateinit member, so this path depends on bind having been called.
        onClickItemListener?.onClickItem(member)
        return true
    }

    private fun bindCardImage() {
        val front = member.stack?.mainCard?.image?.front
        // A URL is requested only when a front image exists and is not flagged empty; a null
        // preview becomes an empty string first.
        val stackImage = if (front != null && !front.empty) {
            CardUrlManager.get().requestUrl(StringUtils.nullToEmpty(front.preview))
        } else null
        // A null stackImage leaves the empty-card drawable as the image shown.
        binding.rdsCardItem.rightArgument = CardListItem.RightArgument.CardWithDefaultImage(
            R.drawable.image_cardlist_emptycard,
            stackImage
        )
    }

    private fun bindCardText() {
        // Each missing field turns into an empty string, and position and department are joined by
        // concatSlash.
        binding.rdsCardItem.leftArgument = CardListItem.LeftArgument.Item(
            member.stack?.mainCard?.data?.name?.first ?: "",
            StringUtils.concatSlash(member.stack?.mainCard?.data?.position, member.stack?.mainCard?.data?.department) ?: "",
            SpannableString(member.stack?.mainCard?.data?.company ?: ""),
            LiveStackHelper.getSearchSpannableString(member.stack?.indexVo, searchModel)
        )
    }

    private fun bindBadge() {
        // Only admins get a text badge; every other member gets none.
        binding.rdsCardItem.badgeArgument = if (member.isAdmin()) {
            CardListItem.BadgeArgument.Text(R.string.word_gathering_admin)
        } else {
            CardListItem.BadgeArgument.No
        }
    }

    /**
     * The base class's checkbox and radio fields are pointed at the card's own buttons, so check
     * state lives in the card.
     */
    override fun setCheckbox() {
        checkBox = binding.rdsCardItem.checkButton
    }

    override fun setRadio() {
        radioButton = binding.rdsCardItem.radioButton
    }

    override fun setOnLongClickBoxRoot() {
        binding.root.setOnLongClickListener { v: View? -> this.onLongClickBoxRoot() }
    }

    override fun setOnCheckedChangedCheckbox() {
        // Both the checkbox and the radio button send their user changes to the same
        // onCheckChangedByUser handler.
        binding.rdsCardItem.checkButton.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onCheckChangedByUser(
                isChecked
            )
        }
    }

    override fun setOnCheckedChangedRadio() {
        binding.rdsCardItem.radioButton.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onCheckChangedByUser(
                isChecked
            )
        }
    }
}
