/*
 * Shows the scanner discovery screen in three states (searching, devices found, none found) by
 * switching the visibility of three layouts. Found devices become ScannerItem rows whose listener
 * is this view, so checking one row unchecks the rest and at most one stays selected.
 * selectedPosition reads that selection back. Row clicks are passed to the caller's callback as
 * the row index. The setting-method text is made into a clickable link at construction.
 */
package kr.co.lantadex.ui.more.scansnap.view

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewScannerListBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.more.scansnap.adapter.ScannerItem
import kr.co.lantadex.util.text.SpannableUtils
import kr.co.lantadex.util.web.WebViewNavigator

class ScannerListView : BaseView, ScannerView.OnCheckedChangeListener {

    /**
     * Property initializers run before the constructor body, so the binding already exists when
     * setSettingMethodLink runs.
     */
    private val binding = ViewScannerListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each item's position equals its index here because rows are built with forEachIndexed, and
     * selectedPosition relies on this.
     */
    private val items: MutableList<ScannerItem> = mutableListOf()

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setSettingMethodLink()
    }

    // Only one scanner can stay checked: uncheck all the others
    override fun onCheckedChanged(position: Int, checked: Boolean) {
        // Unchecking another row calls setChecked(false), which calls this listener again with
        // checked false, and that call does nothing, so there is no recursion.
        if (checked) {
            items.filter { it.position != position }
                 .forEach { it.checked(false) }
        }
    }

    fun showDeviceList(deviceList: List<com.belnonex.pfu.mobile.device.PFUDevice>, callback: (Int) -> Unit) {
        // Old rows and their views are cleared first, so calling this again does not duplicate
        // entries.
        items.clear()
        binding.boxItemList.removeAllViews()

        deviceList.forEachIndexed { index, device ->
            val productName = resolveProductName(device)
            val deviceName = device.deviceName
            items.add(ScannerItem(context, index, productName, deviceName, this))
        }
        items.forEach { addItemView(it, callback) }

        binding.apply {
            layoutConnected.visibility = View.VISIBLE
            layoutConnecting.visibility = View.GONE
        }
    }

    fun showSearchView() {
        items.clear()
        binding.boxItemList.removeAllViews()

        binding.apply {
            layoutNotFoundScanner.visibility = View.GONE
            layoutConnecting.visibility = View.VISIBLE
            layoutConnected.visibility = View.GONE
        }
    }

    fun showReSearchView(callback: () -> Unit) {
        binding.apply {
            layoutConnecting.visibility = View.GONE
            layoutConnected.visibility = View.GONE
            layoutNotFoundScanner.visibility = View.VISIBLE

            // Setting the listener replaces any earlier one, so only the latest callback runs.
            btnRescan.setOnClickListener { callback() }
        }
    }

    fun uncheckedAll() {
        items.forEach { it.checked(false) }
    }

    /**
     * Returns the index of the first checked item. It returns -1 when nothing is checked or the
     * list is empty.
     */
    fun selectedPosition(): Int {
        items.forEachIndexed { position, item ->
            if (item.isChecked()) {
                return position
            }
        }

        return -1
    }

    private fun addItemView(item: ScannerItem, callback: (Int) -> Unit) {
        val view = item.createView()
        // performClick toggles the checked state before this runs, so the callback fires after
        // selection has changed. Clicking the row that is already checked unchecks it.
        view.setOnClickListener {
            callback(item.position)
        }

        binding.boxItemList.addView(view)
    }

    private fun setSettingMethodLink() {
        binding.txtSettingMethodLink.apply {
            val text = this.text.toString()
            // Highlights the whole text, from 0 to its length, as a span whose tap opens a support
            // page in the in-app web view.
            this.text = SpannableUtils.getHighlightText(
                SpannableString(text),
                0, text.length,
                R.color.secondary100,
                false
            ) {
                WebViewNavigator.navigate(
                    this@ScannerListView.context,
                    "https://support.example/hc/ko/articles/360014898593-\uc2a4\uce90\ub108\ub85c-\uba85\ud568-\uc2a4\uce94\ud558\uae30"
                )
            }

            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun resolveProductName(device: com.belnonex.pfu.mobile.device.PFUDevice): String {
        val productID = device.productID

        // IDs are matched by substring, and an unknown ID is shown as it is.
        return when {
            productID.contains("ix100") -> context.getString(R.string.scansnap_device_ix100)
            productID.contains("ix500") -> context.getString(R.string.scansnap_device_ix500)
            productID.contains("ix1500") -> context.getString(R.string.scansnap_device_ix1500)
            else -> productID
        }
    }
}
