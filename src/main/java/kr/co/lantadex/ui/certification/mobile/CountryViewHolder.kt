/*
 * Shows one country in the country-code list: the button carries the country name and is checked
 * only when it equals the selected country, and the code text shows that country's phone code from
 * CountryPhoneCodes, or is hidden when the lookup throws InvalidCountryException.
 */
package kr.co.lantadex.ui.certification.mobile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.NationalCodeItemBinding
import kr.co.lantadex.common.constant.InvalidCountryException
import kr.co.lantadex.common.constant.CountryPhoneCodes

class CountryViewHolder(val binding: NationalCodeItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(country: String, selectedCountry: String?) {
        binding.btnNationalCode.text = country
        binding.btnNationalCode.isChecked = country == selectedCountry

        try {
            val nationalCode = CountryPhoneCodes.getPhoneCodeFromCountryName(country)
            // Visibility is set back to VISIBLE on every bind because a reused holder may still be
            // hidden from an earlier country that had no code.
            binding.txtNationalCode.visibility = View.VISIBLE
            binding.txtNationalCode.text = nationalCode.toDisplayString()
        } catch (e: InvalidCountryException) {
            e.printStackTrace()
            // no phone code is known for this country, so hide the code text
            binding.txtNationalCode.visibility = View.GONE
        }
    }
}
