/*
 * Binds one found account into a list row: a provider or mail icon, its frame background, the
 * address shown and the sign-up date. bind chooses between the user's email and the single linked
 * social account through isEmailOnly, hands the social case to bindOauth, and then formats the
 * creation date with a pattern read from resources.
 */
package kr.co.lantadex.ui.onboarding.find.account

import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.lantadex.R
import kr.co.lantadex.binding.AccountListContentBinding
import kr.co.lantadex.data.entity.user.Account

internal class AccountViewHolder(
    private val binding: AccountListContentBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Looked up once per holder from the item view's context and reused by every bind.
     */
    private val resources = itemView.context.resources

    /**
     * Every path sets the icon, the frame and the text, so a recycled row never keeps values from
     * the previous account. With no oauths, oauth is null and the user's email is shown. Two
     * oauths, or one oauth with lastPasswordUpdatedAt set, make isEmailOnly false, so the email is
     * shown then too.
     */
    fun bind(account: Account) {
        val oauth = account.oauths.firstOrNull()

        // The provider's account is shown only for a single social sign-in without a password
        if (!account.isEmailOnly() || oauth == null) {
            binding.imgAccountCompany.setImageResource(R.drawable.icon_mail_m)
            binding.imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
            binding.txtAccountEmail.text = account.user.email
        } else {
            bindOauth(oauth)
        }

        // A new formatter is built on each bind from the resource pattern and the device locale.
        binding.txtAccountCreatedAt.text = SimpleDateFormat(
            resources.getString(R.string.account_list_date_format),
            Locale.getDefault()
        ).format(account.user.createdAt)
    }

    private fun bindOauth(oauth: Account.Oauth) {
        // Any other provider string falls back to the mail icon with the provider's account.
        when (oauth.provider) {
            "google_plus" -> {
                binding.imgAccountCompany.setImageResource(R.drawable.image_brand_google_color)
                binding.imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                binding.txtAccountEmail.text = oauth.account
            }
            "apple" -> {
                binding.imgAccountCompany.setImageResource(R.drawable.image_brand_apple_color)
                binding.imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                binding.txtAccountEmail.text = oauth.account
            }
            "naver" -> {
                binding.imgAccountCompany.setImageResource(R.drawable.image_brand_naver_mono)
                binding.imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_naver_round)
                binding.txtAccountEmail.text = oauth.account
            }
            "facebook" -> {
                binding.imgAccountCompany.setImageResource(R.drawable.image_brand_facebook_color)
                binding.imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                binding.txtAccountEmail.text = oauth.account
            }
            else -> {
                binding.imgAccountCompany.setImageResource(R.drawable.icon_mail_m)
                binding.imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                binding.txtAccountEmail.text = oauth.account
            }
        }
    }

    /**
     * True for no oauths, or for exactly one oauth with a null lastPasswordUpdatedAt; bind needs
     * the second case plus a non-null first oauth to reach bindOauth.
     */
    private fun Account.isEmailOnly() = (oauths.isEmpty() || (oauths.size == 1 && user.lastPasswordUpdatedAt == null))
}
