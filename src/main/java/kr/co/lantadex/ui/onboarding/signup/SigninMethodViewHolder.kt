/*
 * Styles one sign-in method row from an Argument. The provider string picks the label, background,
 * brand icon and text colors, and the account email is shown beneath. Matching uses the exact
 * provider string, and any string not listed gets the email style, including the "email" entry the
 * dialog adds.
 */
package kr.co.lantadex.ui.onboarding.signup

import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.SigninMethodItemBinding

class SigninMethodViewHolder(private val binding: SigninMethodItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resources are read once from the item view's context when the holder is built, then reused
     * for every bind.
     */
    val resource: Resources = itemView.context.resources

    fun bind(argument: SigninSelectDialog.Argument) {
        // Each branch sets all five properties, so a recycled holder never keeps the label, icon
        // or colors of the row it showed before.
        when (argument.provider) {
            "naver" -> {
                // Naver is the only branch with its own filled background and contents999 for both
                // texts. Every other branch uses the outline background, with contents000 for the
                // label and contents200 for the email.
                binding.txtButton.text = resource.getString(R.string.signin_by_naver)
                binding.root.setBackgroundResource(R.drawable.btn_naver_round)
                binding.imgCompany.setImageResource(R.drawable.image_brand_naver_mono)
                binding.txtButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents999
                    )
                )
                binding.txtEmail.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents999
                    )
                )
            }

            "google_plus" -> {
                // The Google, Facebook and Apple branches differ only in their label string and
                // brand icon.
                binding.txtButton.text = resource.getString(R.string.signin_by_googleplus)
                binding.root.setBackgroundResource(R.drawable.btn_outline_round)
                binding.imgCompany.setImageResource(R.drawable.image_brand_google_color)
                binding.txtButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents000
                    )
                )
                binding.txtEmail.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents200
                    )
                )
            }

            "facebook" -> {
                binding.txtButton.text = resource.getString(R.string.signin_by_facebook)
                binding.root.setBackgroundResource(R.drawable.btn_outline_round)
                binding.imgCompany.setImageResource(R.drawable.image_brand_facebook_color)
                binding.txtButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents000
                    )
                )
                binding.txtEmail.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents200
                    )
                )
            }

            "apple" -> {
                binding.txtButton.text = resource.getString(R.string.signin_by_apple)
                binding.root.setBackgroundResource(R.drawable.btn_outline_round)
                binding.imgCompany.setImageResource(R.drawable.image_brand_apple_color)
                binding.txtButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents000
                    )
                )
                binding.txtEmail.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents200
                    )
                )
            }

            else -> {
                // This is the fallback for any unlisted provider. For example, a dialog entry with
                // provider "email" lands here and shows the email sign-in label with the mail
                // icon.
                binding.txtButton.text = resource.getString(R.string.signin_by_email)
                binding.root.setBackgroundResource(R.drawable.btn_outline_round)
                binding.imgCompany.setImageResource(R.drawable.icon_mail_m)
                binding.txtButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents000
                    )
                )
                binding.txtEmail.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents200
                    )
                )
            }
        }
        // The email is set after the branch for every provider, so it always shows whatever the
        // Argument carries.
        binding.txtEmail.text = argument.email
    }
}
