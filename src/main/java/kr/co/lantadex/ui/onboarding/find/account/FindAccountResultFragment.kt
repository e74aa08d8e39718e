/*
 * Shows the accounts found for a phone number and lets the user sign in with one of them or ask
 * for help. newInstance stores the accounts and the number as a Parcelable Argument in the
 * arguments bundle. onAttach injects the presenter through the hosting SignInScreen's component,
 * and onViewCreated passes the argument to the presenter. The presenter then calls back into the
 * AccountListView methods here to set the title and the list. Row clicks and sign-in method
 * choices go to the presenter, and navigation is handed to the activity.
 */
package kr.co.lantadex.ui.onboarding.find.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentAccountListBinding
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.ui.inquiry.InquirySplashActivity
import kr.co.lantadex.ui.onboarding.signin.SignInScreen
import kr.co.lantadex.ui.onboarding.signup.SigninMethodSelectListener
import kr.co.lantadex.ui.onboarding.signup.SigninSelectDialog
import kr.co.lantadex.util.decoration.DividerDecoration
import kr.co.lantadex.util.intent.ActivityStarter

class FindAccountResultFragment : Fragment(), AccountListPresenter.AccountListView,
    SigninMethodSelectListener {

    @Inject
    lateinit var presenter: AccountListPresenter

    private var binding: FragmentAccountListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws a
     * NullPointerException.
     */
    private val nonNullBinding get() = binding!!

    @Parcelize
    data class Argument(val accounts: List<Account>, val phoneNumber: String) : Parcelable

    /**
     * The cast throws if any activity other than SignInScreen hosts the fragment. Injection
     * happens here so the presenter is ready before onViewCreated uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as SignInScreen)
            .provideSignInComponent()
            .findAccountResultComponent()
            .create(this)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccountListBinding.inflate(inflater, container, false)
        return nonNullBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? SignInScreen)?.setToolbar(nonNullBinding.toolbar.toolbarInternal)

        // Without the argument the presenter is never called, and the title and list stay unset.
        arguments?.getParcelable<Argument>(ARG_KEY)?.let {
            presenter.onViewCreated(it.accounts, it.phoneNumber)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the view tree while its view is destroyed.
        binding = null
    }

    override fun setTitleWithPhoneNumber(phoneNumber: String?) {
        nonNullBinding.txtTitle.text =
            String.format(getString(R.string.find_account_result_title_format), phoneNumber)
    }

    override fun setAccountList(accounts: List<Account>) {
        nonNullBinding.listAccount.apply {
            addItemDecoration(DividerDecoration(requireContext()))
            // Row clicks and the footer inquiry click go straight to the presenter.
            adapter = AccountListAdapter(
                accounts,
                presenter::onAccountItemClick,
                presenter::onAccountFooterInquiryClick
            )
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * With any host other than SignInScreen this call does nothing.
     */
    override fun gotoEmailSigninPage() {
        (activity as? SignInScreen)?.gotoEmailSigninPage()
    }

    override fun signinWithSelectedProvider(provider: String) {
        (activity as? SignInScreen)?.signInWithSelectedProvider(provider)
    }

    override fun showSelectMethodPopup(account: Account) {
        SigninSelectDialog.newInstance(account).show(childFragmentManager, SigninSelectDialog::class.java.name)
    }

    override fun gotoInquiryPage() {
        ActivityStarter.startActivity(context, Intent(context, InquirySplashActivity::class.java))
    }

    /**
     * This fragment is the SigninMethodSelectListener; a provider passed here goes to the
     * presenter unchanged.
     */
    override fun selectSigninMethodFromDialog(provider: String) {
        presenter.onSelectSigninMethodFromDialog(provider)
    }

    companion object {
        private const val ARG_KEY = "argument_key"

        /**
         * The argument travels in the arguments bundle, so it is restored with the fragment when
         * it is recreated.
         */
        fun newInstance(accounts: List<Account>, phoneNumber: String) = FindAccountResultFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_KEY, Argument(accounts, phoneNumber)) }
        }
    }
}
