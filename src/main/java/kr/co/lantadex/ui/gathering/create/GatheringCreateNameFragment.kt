/*
 * Collects a gathering name and asks the presenter to create it. The complete button stays
 * disabled until the trimmed input is non-blank. A throttled click logs the attempt and passes the
 * trimmed name to presenter.create. The presenter answers through moveToGatheringMemberListView,
 * which opens the member list for the new gathering and closes this screen.
 */
package kr.co.lantadex.ui.gathering.create

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.boxbutton.Button
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.binding.CreateGatheringNameBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.store.GatheringStore
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import kr.co.lantadex.util.intent.ActivityStarter

class GatheringCreateNameFragment : BaseFragment(), GatheringCreatePresenter.GatheringCreateView {

    private var _binding: CreateGatheringNameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before the complete button is clicked, because the click handler calls it
     * directly.
     */
    lateinit var presenter: GatheringCreatePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreateGatheringNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.onNavigate { onBack() }

        setInputView()
        setupCompleteButton()

        binding.rdsInputName.showKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setInputView() {
        binding.rdsInputName.doAfterTextChanged {
            // Whitespace alone counts as empty, so an input of three spaces keeps the button
            // DISABLED.
            val isWritten = it.toString().trim().isNotBlank()
            binding.rdsBtnComplete.status = if (isWritten) {
                Button.Status.BASIC
            } else {
                Button.Status.DISABLED
            }
        }
    }

    private fun setupCompleteButton() {
        binding.rdsBtnComplete.label = Button.Label.Text(getString(R.string.gathering_create_name))
        binding.rdsBtnComplete.status = Button.Status.DISABLED
        // throttleFirst lets the first click through and drops any others in the next 1000 ms, so
        // a double tap sends only one create request.
        subscription.add(
            RxView.clicks(binding.rdsBtnComplete)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe({
                    logCreateClick()
                    presenter.create(binding.rdsInputName.text.toString().trim())
                }, this::logError)
        )
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun logCreateClick() {
        // The empty flag is true when GatheringStore holds no gatherings at the moment of the
        // click.
        PayloadLogger("gatheringEntry").log(
            "create",
            "name",
            LogPayloadBuilder().add("empty", GatheringStore.size() == 0).build()
        )
    }

    override fun moveToGatheringMemberListView(gathering: Gathering) {
        // FROM_KEY is set to the simple class name of GatheringCreateActivity, not to one of its
        // FROM_ constants.
        ActivityStarter.startActivity(
            context,
            Intent(context, GatheringMemberListActivity::class.java)
                .putExtra("GATHERING_ID_INTENT_KEY", gathering.id)
                .putExtra("FROM_KEY", GatheringCreateActivity::class.java.simpleName)
        )
        onFinish()
    }
}
