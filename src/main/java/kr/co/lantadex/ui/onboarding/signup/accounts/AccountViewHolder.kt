/*
 * Fills one account row with an icon, a frame background and an account name, plus the user's
 * creation date formatted with a pattern from string resources. bind chooses between two looks.
 * One is the mail icon with the user's email. The other is a provider look with the first oauth's
 * account, and bindOauth maps the provider string to its icon and frame.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.lantadex.R
import kr.co.lantadex.binding.AccountListContentBinding
import kr.co.lantadex.data.entity.user.Account

class AccountViewHolder(private val binding: AccountListContentBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the item view's context and used for the date pattern on every bind.
     */
    private val resources: Resources = itemView.context.resources

    /**
     * The first oauth is shown only when isEmailOnly holds and an oauth exists. That is an account
     * with exactly one oauth and a null lastPasswordUpdatedAt, the same case in which the
     * presenter signs in with that provider directly. Every other account shows the mail icon and
     * the user's email.
     */
    fun bind(account: Account) {
        val oauth = account.oauths.firstOrNull()
        if (isEmailOnly(account) && oauth != null) {
            bindOauth(oauth)
        } else {
            with (binding) {
                imgAccountCompany.setImageResource(R.drawable.icon_mail_m)
                imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                txtAccountEmail.text = account.user.email
            }
        }

        // A new SimpleDateFormat is built per bind with the default locale. Every branch above
        // sets all three views, so a recycled row keeps nothing from its previous account.
        binding.txtAccountCreatedAt.text = SimpleDateFormat(
            resources.getString(R.string.account_list_date_format), Locale.getDefault()
        ).format(account.user.createdAt)
    }

    private fun bindOauth(oauth: Account.Oauth) {
        // A provider not listed here shows the mail icon with the oauth account.
        when (oauth.provider) {
            "google_plus" -> {
                with (binding) {
                    imgAccountCompany.setImageResource(R.drawable.image_brand_google_color)
                    imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                    txtAccountEmail.text = oauth.account
                }
            }
            "apple" -> {
                with (binding) {
                    imgAccountCompany.setImageResource(R.drawable.image_brand_apple_color)
                    imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                    txtAccountEmail.text = oauth.account
                }
            }
            "naver" -> {
                with (binding) {
                    imgAccountCompany.setImageResource(R.drawable.image_brand_naver_mono)
                    imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_naver_round)
                    txtAccountEmail.text = oauth.account
                }
            }
            "facebook" -> {
                with (binding) {
                    imgAccountCompany.setImageResource(R.drawable.image_brand_facebook_color)
                    imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                    txtAccountEmail.text = oauth.account
                }
            }
            else -> {
                with (binding) {
                    imgAccountCompany.setImageResource(R.drawable.icon_mail_m)
                    imgAccountCompanyFrame.setBackgroundResource(R.drawable.bg_white_round_stroke)
                    txtAccountEmail.text = oauth.account
                }
            }
        }
    }

    /**
     * True for no oauths, or for one oauth with no lastPasswordUpdatedAt; bind's null check rules
     * out the first case.
     */
    private fun isEmailOnly(account: Account) = (account.oauths.isEmpty()
            || (account.oauths.size == 1 && account.user.lastPasswordUpdatedAt == null))
}
