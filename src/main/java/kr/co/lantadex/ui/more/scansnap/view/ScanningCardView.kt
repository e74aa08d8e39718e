/*
 * Drives a scan status card through three states: a ready prompt, an in-progress spinner and a
 * completion panel with continue and finish buttons. showScanReadyView shows the prompt, and
 * tapping start moves the card to the scanning state. showFinishScan then swaps the spinner for
 * the completion panel. The sheet count text is updated on its own through showUnitCard. Each show
 * method installs new click listeners, replacing those from the previous call.
 */
package kr.co.lantadex.ui.more.scansnap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewScanningCardBinding
import kr.co.lantadex.ui.base.view.BaseView

/**
 * 스캔 진행 상태를 보여주는 뷰.
 */
class ScanningCardView :
    BaseView {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child. As a property
     * initializer it runs after the super call and before any constructor body, so binding is
     * ready by the time resetUnitCard runs.
     */
    private val binding: ViewScanningCardBinding = ViewScanningCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(
        context     : Context,
        attributeSet: AttributeSet?,
    ) : this(context, attributeSet, 0)

    constructor(
        context     : Context,
        attributeSet: AttributeSet?,
        defStyle    : Int
    ) : super(context, attributeSet, defStyle) {
        // Starts the count text at zero sheets until showUnitCard is called.
        resetUnitCard()
    }

    fun showScanReadyView(
        scannedCount   : Int,
        startCallback  : () -> Unit,
        finishCallback : () -> Unit = {}
    ) {
        // Restores the spinner, message and hidden buttons, so a card left in the completed state
        // looks in-progress again once scanning starts.
        binding.boxScanning      .visibility = View.GONE
        binding.txtScanningMessage.text = context.getString(R.string.scansnap_scanning_message)
        binding.progressBar      .visibility = View.VISIBLE
        binding.imgComplete      .visibility = View.GONE
        binding.boxButton        .visibility = View.GONE
        binding.boxScannerReady  .visibility = View.VISIBLE
        // The card switches to the scanning state before startCallback runs.
        binding.btnStartScan     .setOnClickListener {
            showScanningView()
            startCallback()
        }
        // The finish link appears only after at least one sheet; for example 0 hides it and 3
        // shows it.
        binding.txtFinishScanLink.visibility = if (scannedCount > 0) View.VISIBLE else View.GONE
        binding.txtFinishScanLink.setOnClickListener { finishCallback() }
    }

    fun showScanningView() {
        binding.boxScannerReady.visibility = View.GONE
        binding.boxScanning    .visibility = View.VISIBLE
    }

    fun showUnitCard(unitCount: Int) {
        binding.txtUnitCard.text = context.getString(R.string.unit_sheet, unitCount)
    }

    fun showFinishScan(
        rescanCallback :() -> Unit,
        finishCallback :() -> Unit
    ) {
        // Leaves boxScanning as it is, so the completion panel appears inside whichever box is
        // already visible.
        binding.txtScanningMessage.text = context.getString(R.string.scansnap_scan_complete)
        binding.progressBar      .visibility = View.GONE
        binding.imgComplete      .visibility = View.VISIBLE
        binding.boxButton        .visibility = View.VISIBLE

        binding.btnContinueScan.setOnClickListener { rescanCallback() }
        binding.btnFinishScan  .setOnClickListener { finishCallback() }
    }

    private fun resetUnitCard() {
        binding.txtUnitCard.text = context.getString(R.string.unit_sheet, 0)
    }
}
