package kr.co.lantadex.ui.certification.mobile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import kr.co.lantadex.R
import kr.co.lantadex.binding.NationalCodeItemBinding
import kr.co.lantadex.common.constant.CountryPhoneCodes
import kr.co.lantadex.util.decoration.StackHeaders

/**
 * countryCode is compared with the country names, not with phone codes, so it must match a list
 * entry exactly.
 */
class CountryCodeAdapter(private val countries: List<String>,
                         private val countryCode: String? = null,
                         private val onItemClick: (String) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every position is a country row. Headers are drawn by the decoration and take no positions.
     */
    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val countryViewHolder = CountryViewHolder(NationalCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The position is read at click time, so a recycled holder reports the row it currently
        // shows.
        countryViewHolder.binding.btnNationalCode.setOnClickListener { onItemClick(countries[countryViewHolder.adapterPosition]) }
        return countryViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CountryViewHolder)?.bind(countries[position], countryCode)
    }

    /**
     * Creates a new [RecyclerView.ViewHolder] to represent a header.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @return A new RecyclerView.ViewHolder that holds the header view.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_national_code_header, parent, false))
    }

    /**
     * Displays the header for the item at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to show the header.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only called for rows whose header id is not -1.
        holder.itemView.findViewById<TextView>(R.id.txt_header).text = StackHeaders.getHeaderOfName(countries[position])
    }

    /**
     * Returns the header id of the item at the position.
     * <p/>
     * Frequent countries at the top of the list have no header, so -1 is returned for them.
     *
     * @param position The adapter position of the item.
     * @return The id of the header of the item.
     */
    override fun getHeaderId(position: Int): Long {
        // Only the position is checked, so the list must begin with exactly
        // frequentCountriesSize() frequent entries. Adjacent rows with the same id share one
        // header.
        return if (position < CountryPhoneCodes.frequentCountriesSize()) -1L else StackHeaders.getHeaderIdOfName(countries[position])
    }

}
