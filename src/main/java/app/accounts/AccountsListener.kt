package app.accounts

import account.model.PersonalAccountPresentationModel

/**
 * Host of the accounts dialog: told of the account picked (possibly null) or of the dialog closed
 * without a pick.
 */
interface AccountsListener {
    fun onAccountsSelected(account: PersonalAccountPresentationModel?)

    fun onAccountsUnselected()
}
