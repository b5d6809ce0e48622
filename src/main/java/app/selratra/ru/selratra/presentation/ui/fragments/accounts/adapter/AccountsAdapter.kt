/*
 * Keeps the accounts shown in the dialog and binds each one to an item_account row. setItems swaps
 * in a new list and redraws every row; onBindViewHolder fills the three text views of a recycled
 * AccountHolder and points its click at the account now at that position.
 */
package app.selratra.ru.selratra.presentation.ui.fragments.accounts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.model.PersonalAccountPresentationModel
import app.selratra.ru.selratra.R
import app.ui.helpers.setTextOrHide

/**
 * Rows of the accounts dialog: address, account number and organization of each account; a tap
 * hands the account to [onAccountClick].
 */
class AccountsAdapter(
    private val onAccountClick: (PersonalAccountPresentationModel?) -> Unit
) : RecyclerView.Adapter<AccountsAdapter.AccountHolder>() {

    private val items = ArrayList<PersonalAccountPresentationModel>()

    /** Replaces the rows with the accounts of [accounts]. */
    fun setItems(accounts: List<*>) {
        // Clearing first makes each call replace the rows rather than append to them.
        items.clear()
        // Only elements that are presentation models are copied, so nulls and other types are
        // dropped; three inputs with one null give two rows.
        accounts.filterIsInstanceTo(items)
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder =
        AccountHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false))

    override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        val account = items[position]
        holder.titleText.text = account.address
        // The account name fills the placeholder of the account_number_formatted string.
        holder.descriptionText.text =
            holder.itemView.context.getString(R.string.account_number_formatted, account.accountName)
        holder.description2Text.setTextOrHide(account.organizationName)
        // Set on every bind because holders are reused, so a tap reports the account bound last,
        // not the row's first.
        holder.itemView.setOnClickListener { onAccountClick(account) }
    }

    /** Views of one account row. */
    class AccountHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.titleTV)
        val descriptionText: TextView = view.findViewById(R.id.descriptionTV)
        val description2Text: TextView = view.findViewById(R.id.description2TV)
    }
}
