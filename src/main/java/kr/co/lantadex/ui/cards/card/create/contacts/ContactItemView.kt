/*
 * Shows one contact row with an avatar, a name and a number highlighted by the search keyword.
 * Tapping the row and changing the checkbox both go through applyChecked. There the listener
 * decides whether the new state is allowed, and check then sets the box through
 * setCheckedSilently. bind must run before any click, because contact is lateinit.
 */
package kr.co.lantadex.ui.cards.card.create.contacts

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.R
import kr.co.lantadex.binding.ContactItemBinding
import kr.co.lantadex.data.entity.contact.Contact
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.photo.request.FallbackPathRequest
import kr.co.lantadex.ui.photo.request.ResourceRequest
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.decoration.ViewUtils

/**
 * 카드 생성시 연락처 아이템 하나를 표시하는 View
 */
class ContactItemView(context: Context
        // 연락처 항목의 체크 여부가 바뀌었을 때 호출됨
        , private val listener: OnItemCheckedListener
        , private val searchModel: SearchModel // 검색 키워드
) : BaseView(context) {

    private val mBinding = ContactItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is set by bind. A tap or checkbox change before the first bind throws when applyChecked
     * reads it.
     */
    private lateinit var contact: Contact

    init {

        // 연락처 항목 터치시 선택/취소
        mBinding.boxRoot.setOnClickListener { toggleChecked() }

        // 체크박스의 체크 여부 변경 감시
        mBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> applyChecked(isChecked) }

    }

    /**
     * bind refreshes only the avatar and the texts. The checkbox keeps its old state until check
     * is called.
     */
    fun bind(contact: Contact) {
        this.contact = contact
        bindAvatar()
        bindTexts()
    }

    private fun bindAvatar() {
        val path = contact.photoUri
        // A null uri goes straight to the placeholder, while a non-null uri still uses the
        // placeholder as its fallback.
        if (path != null) {
            FallbackPathRequest(path, R.drawable.img_profile_noimage)
                    .render(mBinding.imgAvatar)

        } else {
            ResourceRequest(R.drawable.img_profile_noimage)
                    .render(mBinding.imgAvatar)
        }

    }

    private fun bindTexts() {
        ViewUtils.loadTextView(mBinding.txtName, mBinding.txtName, contact.displayName)

        val indexVo = contact.indexVo
        // The mobile number, not the name, is highlighted against the search keyword, using the
        // contact's indexVo.
        LiveStackHelper.highlightSearchTextView(mBinding.txtNumber, indexVo, searchModel, contact.mobile)
    }

    fun check(checked: Boolean) {
        mBinding.checkbox.setCheckedSilently(checked)
    }

    private fun toggleChecked() {
        // A row tap flips the box's current state and then asks the listener, the same as a direct
        // checkbox change.
        applyChecked( !mBinding.checkbox.isChecked)
    }

    private fun applyChecked(checked: Boolean) {
        // For example, the box is unchecked and the user taps it, so checked is true. If the
        // listener returns false, check(false) sets the box back to unchecked.
        val allow = listener.onItemChecked(contact, checked)

        // 선택 여부를 알린 후 허용되어야 체크박스 이미지도 토글시킨다
        check(if (allow) checked else !checked)
    }


    // 체크 여부가 바뀌었을 때 호출됨
    interface OnItemCheckedListener {
        // @return 선택여부 변경이 허용되었으면 true
        fun onItemChecked(contact: Contact, checked: Boolean): Boolean
    }

}
