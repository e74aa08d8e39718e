/*
 * Shows the account deletion screen and passes user actions to UnregisterPresenter, which calls
 * back through the UnregisterView methods. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated then asks the presenter to set up the app bar and the controls.
 * The delete button starts disabled and is enabled only while the agreement checkbox is checked.
 * Tapping it starts a server check that leads either to the reason screen or to a dialog.
 */
package kr.co.lantadex.ui.settings.account.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.boxbutton.Button
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.UnregisterBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.AppDialog

internal class UnregisterFragment :
    BaseFragment(),
    UnregisterPresenter.UnregisterView {

    //region Binding Fields
    private var _binding: UnregisterBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private fun initFields(): UnregisterBinding {
        return binding
    }
    //endregion

    //region Android LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = UnregisterBinding.inflate(
            inflater,
            container,
            /* attachToRoot = */ false,
        )
        return initFields().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initializeView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    //endregion

    //region Presenter
    @Inject
    lateinit var presenter: UnregisterPresenter
    //endregion

    //region UnregisterView

    override fun initAppBar() {
        initFields()
            .appBar
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBack() }
    }

    override fun initializeView() {
        // Forces the disabled state first, so the button matches the unchecked checkbox before any
        // listener fires.
        presenter.unregisterAgreeCheckBox(false)
        // Clicks go to the presenter, which starts the server check.
        initFields().btnUnregister.throttleClick { presenter.onUnregisterClicked() }
        initFields().chkUnregisterAgree.setOnCheckedChangeListener { isChecked: Boolean ->
            presenter.unregisterAgreeCheckBox(isChecked)
        }
    }

    /**
     * The dialog has no negative action, and the message is the reason list built by the
     * presenter.
     */
    override fun showUnregisterDenyDialog(message: String) {
        showDialog(
            AppDialog
                .DialogBuilder(context)
                .setTitle(R.string.unregister_deny_dialog_title)
                .setMessage(message)
                .setNegativeEnabled(false)
                .build(),
        )
    }

    override fun showUnregisterReason() {
        activity.addFragment(UnregisterReasonFragment(), true)
    }

    override fun enableUnregisterBtn() {
        initFields().btnUnregister.status = Button.Status.BASIC
    }

    override fun disableUnregisterBtn() {
        initFields().btnUnregister.status = Button.Status.DISABLED
    }
    //endregion
}
