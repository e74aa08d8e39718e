/*
 * Dialog fragment that lists countries under sticky headers, passes the tapped country to a
 * listener and then dismisses itself. newInstance puts the optional preselected country into the
 * arguments, and onViewCreated hands it to CountryCodeAdapter so that country's entry shows as
 * checked. The listener is the one passed to setOnNationalCodeClickListener. If none was set when
 * the fragment attaches, it is taken from the host context or the parent fragment, and it is
 * cleared on detach. The view binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.certification.mobile

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.NationalCodeBinding
import kr.co.lantadex.common.constant.CountryPhoneCodes
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration
import kr.co.lantadex.util.DeviceInfo

class NationalCodeDialog : AppCompatDialogFragment() {

    companion object {
        fun newInstance(countryCode: String?): NationalCodeDialog {
            val fragment = NationalCodeDialog()
            val args = Bundle()
            // A null country leaves the key out, so getString later returns null and no entry is
            // checked.
            countryCode?.let { args.putString(COUNTRY_KEY, it) }
            fragment.arguments = args
            return fragment
        }

        private const val COUNTRY_KEY = "COUNTRY_KEY"
    }

    interface NationalCodeClickListener {
        fun onNationalCodeClick(code: String)
    }

    private var binding: NationalCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since binding is null outside
     * that span.
     */
    private val safeBinding get() = binding!!

    private var listener: NationalCodeClickListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NationalCodeBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)

            val params = attributes
            // The width is the display width minus spacing_24 on each side. For example, a 1080 px
            // display with 24 px spacing gives 1032 px.
            params.width = size.x - (resources.getDimensionPixelSize(R.dimen.spacing_24) * 2)
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CountryCodeAdapter(CountryPhoneCodes.countries, arguments?.getString(COUNTRY_KEY)) {
            listener?.onNationalCodeClick(it)
            dismiss()
        }

        safeBinding.list.run {
            // The list height is two thirds of the screen height, for example 1920 * 2 / 3 = 1280
            // px. The multiply comes before the integer division.
            layoutParams.height = DeviceInfo.getScreenHeight() * 2 / 3
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(StickyHeaderDecoration(adapter))
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set explicitly before attach is kept rather than replaced by the host's.
        if (listener == null) {
            listener = (context as? NationalCodeClickListener) ?: (parentFragment as? NationalCodeClickListener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun setOnNationalCodeClickListener(listener: NationalCodeClickListener) {
        this.listener = listener
    }
}
