/*
 * A no-argument action bound to the accounts fragment. With which 0 it returns the ThemeArg stored
 * under arg_value; with any other value it re-requests accounts and returns Unit.
 */
package app.accounts

class ArgLazyInit(
    fragment : AccountsBottomSheetDialogFragment,
    which : Int
) : () -> Any {

    val which : Int
    val fragment : AccountsBottomSheetDialogFragment

    init {
        this.which = which
        this.fragment = fragment
    }

    override fun invoke() : Any {
        if(which != 0) {
            fragment.presenter.setAccounts(null)
            return Unit
        }
        // Throws when the arguments are missing or hold no ThemeArg, since the cast target is
        // non-null.
        return fragment.arguments?.
            getSerializable("arg_value") as ThemeArg
    }
}
