/*
 * Shows the personal accounts passed in the "ACCOUNTS" argument as a dialog that back presses and
 * outside taps cannot dismiss, and reports a pick or a close to whichever host implements
 * AccountsListener. onAttach gets the presenter from the app component and finds the listener.
 * onActivityCreated wires the list and hands the accounts to the presenter, which then drives the
 * view through showState and showAccounts. The presenter is attached after the views exist and
 * detached in onDestroyView.
 */
package app.accounts

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.selratra.base.BaseDialogFragment
import app.selratra.ru.selratra.databinding.FragmentAccountsBinding
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.accounts.adapter.AccountsAdapter
import account.model.PersonalAccountPresentationModel as Account

class AccountsFragment : BaseDialogFragment(), AccountsView {
    private lateinit var binding: FragmentAccountsBinding

    lateinit var presenter: AccountsPresenter

    private var listener: AccountsListener? = null

    companion object {
        private const val ARG_ACCOUNTS = "ACCOUNTS"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        presenter = component.accountsPresenter()

        // A parent fragment that implements AccountsListener takes priority over the host
        // activity. If neither implements it, listener stays null and selections reach only the
        // presenter.
        when {
            parentFragment is AccountsListener -> listener = parentFragment as AccountsListener
            context is AccountsListener -> listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Since back presses and outside taps no longer close the dialog, the close button is the
        // only exit, and here it only notifies the listener.
        isCancelable = false
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.closeButton.setOnClickListener {
            listener?.onAccountsUnselected()
        }

        binding.accountsRecyclerView.setHasFixedSize(true)
        binding.accountsRecyclerView.layoutManager = LinearLayoutManager(binding.accountsRecyclerView.context)

        (binding.accountsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // A tap forwards the account, which may be null, to the host first and then to the
        // presenter.
        val adapterListener: (Account?) -> Unit = {
            listener?.onAccountsSelected(it)
            presenter.selectAccount(it)
        }

        binding.accountsRecyclerView.adapter = AccountsAdapter(adapterListener)

        // The view is attached before the accounts are passed in, so calls back from setAccounts
        // can reach it.
        presenter.attach(this)
        // A missing argument yields null here rather than an empty list.
        presenter.setAccounts(arguments?.getParcelableArray(ARG_ACCOUNTS)?.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun showProgress() {
        // The no-argument Handler posts to the calling thread's looper, so the loading state
        // appears only after 100 ms.
        Handler().postDelayed({
            showState(1)
        }, 100L)
    }

    /**
     * Any value other than 1 to 4 leaves every view as it was.
     */
    override fun showState(state: Int) {
        when (state) {
            // loading
            1 -> {
                binding.accountsRecyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.emptyDataTextView.visibility = View.GONE
            }
            // everything hidden
            2 -> {
                binding.accountsRecyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.emptyDataTextView.visibility = View.GONE
            }
            // content
            4 -> {
                binding.accountsRecyclerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.emptyDataTextView.visibility = View.GONE
            }
            // empty data
            3 -> {
                binding.accountsRecyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.emptyDataTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adapter is re-read and cast on each call, so this works only after onActivityCreated has
     * set it.
     */
    override fun showAccounts(accounts: List<*>) {
        (binding.accountsRecyclerView.adapter as AccountsAdapter).setItems(accounts)
    }
}
