/*
 * Acts as a pass-through screen: given a stack id, it shows a progress bar, loads the stack,
 * fetches the renewal for the stack's userId, then opens StackActivity and finishes itself. Every
 * path, success or failure, ends in StackActivity with the refresh flag set; only a successful
 * renewal lookup adds its message. Callers build the intent with newIntent, which wraps the id in
 * the private Parcelable Argument, and an intent without that extra closes the screen at once.
 * Pending RxJava 3 and legacy Rx work is dropped in onDestroy.
 */
package kr.co.lantadex.ui.mybook.renewal

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kr.co.lantadex.binding.NavigationProgressBarBinding
import kr.co.lantadex.common.network.makeStatusBarTransparent
import kr.co.lantadex.data.downloader.StackDownloader
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCase
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.util.intent.ActivityStarter
import rx.subscriptions.CompositeSubscription

class RenewalStackNavigationActivity : Hilt_RenewalStackNavigationActivity() {
    @Inject
    lateinit var stackDownloader: StackDownloader
    @Inject
    lateinit var getRenewalUseCase: GetRenewalUseCase
    /**
     * RxJava 3 container handed to GetRenewalUseCase so its work can be cleared on destroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Legacy Rx container holding the stackDownloader load.
     */
    private val subscriptions = CompositeSubscription()
    private lateinit var binding: NavigationProgressBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavigationProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Zero animations keep the enter transition of this pass-through screen from showing.
        overridePendingTransition(0, 0)
        makeStatusBarTransparent()
        // Any exception from requesting portrait is swallowed, leaving the orientation unchanged.
        try {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        // Loading starts inside apply, so it runs only when the extra is present.
        val argument = intent.getParcelableExtra<Argument>("RENEWAL_STACK_NAVIGATION_ARGUMENT_KEY")?.apply {
            loadRenewal(stackId)
        }
        // Without an argument there is nothing to load, so the screen closes right away.
        if (argument == null) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both containers cancels in-flight loads so their callbacks no longer fire after
        // destruction.
        disposables.clear()
        subscriptions.clear()
    }

    private fun loadRenewal(stackId: Long) {
        binding.progressBar.visibility = View.VISIBLE
        // The stack is fetched first because the renewal lookup needs its userId.
        subscriptions.add(
            stackDownloader.loadStack(stackId, false)
                .subscribe({ stack ->
                    getRenewalUseCase.invoke(
                        GetRenewalUseCase.GetRenewalInput(disposables, stack.userId),
                        GetRenewalUseCase.GetRenewalOutput(
                            { renewal ->
                                binding.progressBar.visibility = View.GONE
                                // The requested stackId, not a field of the loaded stack, is
                                // forwarded to StackActivity.
                                goToStackActivity(stackId, renewal.message, true)
                                finish()
                            },
                            { e ->
                                binding.progressBar.visibility = View.GONE
                                // A failed renewal lookup still opens the stack, only without an
                                // updated message.
                                goToStackActivity(stackId, null, true)
                                finish()
                            }
                        )
                    )
                }, {
                    // A failed stack load falls back the same way, skipping the renewal lookup
                    // entirely.
                    binding.progressBar.visibility = View.GONE
                    goToStackActivity(stackId, null, true)
                    finish()
                })
        )
    }

    /**
     * All three callers pass loadRefresh as true; a null updatedMessage is stored as a null extra.
     */
    private fun goToStackActivity(stackId: Long, updatedMessage: String?, loadRefresh: Boolean) {
        ActivityStarter.startActivity(
            this,
            Intent(this, StackActivity::class.java)
                .putExtra("STACK_ID_INTENT_KEY", stackId)
                .putExtra("UPDATED_MESSAGE_KEY", updatedMessage)
                .putExtra("LOAD_REFRESH_KEY", loadRefresh)
        )
    }

    /**
     * Hand-written Parcelable: createFromParcel must read back the single long in the order
     * writeToParcel wrote it.
     */
    private data class Argument(val stackId: Long) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(stackId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(source: Parcel) = Argument(source.readLong())
                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Builds the only intent onCreate accepts; this extra key must match the one read there.
         */
        fun newIntent(context: Context, stackId: Long): Intent {
            return Intent(context, RenewalStackNavigationActivity::class.java)
                .putExtra("RENEWAL_STACK_NAVIGATION_ARGUMENT_KEY", Argument(stackId))
        }
    }
}
