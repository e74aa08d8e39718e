/*
 * Shows the sharebook's admin as a profile card above an invite prompt, and reports taps on each
 * part back to the caller. All content is filled in by initialize. It reads the member's nickname,
 * then either the main-card data or the mobile number, then the avatar, and marks the card with an
 * admin badge. A tap on the admin box reports the member, while the guide header's button reports
 * a bare invite click.
 */
package kr.co.lantadex.ui.teams.teambook.member.add

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import kr.co.lantadex.R
import kr.co.lantadex.binding.ShareBookMemberInvitationInducementBinding
import kr.co.lantadex.data.entity.sharebook.SharebookMember
import kr.co.lantadex.util.AvatarUtil
import kr.co.lantadex.util.decoration.ViewUtils

class SharebookMemberInvitationInducementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = ShareBookMemberInvitationInducementBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun initialize(
        member: SharebookMember,
        onClickAdmin: (SharebookMember) -> Unit,
        onClickInvite: () -> Unit
    ) {
        with(binding.boxAdmin) {
            boxProfile.apply {
                txtName.apply { ViewUtils.loadTextView(this, this, member.nickname) }
                member.teamUser.stack?.mainCard?.data?.let { data ->
                    ViewUtils.loadTextView(txtPosition, txtPosition, listOfNotNull(data.position, data.department).joinToString(" / "))
                    ViewUtils.loadTextView(txtOrganization, txtOrganization, data.company)
                } ?: let {
                    // Without card data, only the mobile number is shown
                    txtOrganization.isVisible = false
                    ViewUtils.loadTextView(
                        txtPosition,
                        txtPosition,
                        member.teamUser?.mobile?.format()
                    )
                }
                txtBadge.apply {
                    isVisible = true
                    setText(R.string.word_admin)
                    setTextColor(ContextCompat.getColor(this@SharebookMemberInvitationInducementView.context, R.color.contents000))
                    setBackgroundResource(R.drawable.round_bg_black_stroke)
                }
            }
            boxAvatar.imgAvatar.also { imgAvatar ->
                AvatarUtil.setAvatar(
                    Glide.with(context),
                    imgAvatar,
                    member.teamUser?.stack?.mainCard?.image?.avatar?.square.orEmpty(),
                    R.drawable.img_profile_noimage,
                    null
                )
            }
            // Calling initialize again replaces both click listeners rather than adding more.
            root.setOnClickListener { onClickAdmin.invoke(member) }
        }

        binding.boxGuideHeader.btnAction.setOnClickListener { onClickInvite.invoke() }
    }
}
