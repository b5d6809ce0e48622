/*
 * Bundles three callback roles in one class: a SwipeRefreshLayout listener, an RxJava Function and
 * a ScreenFactory. Each instance gets a kind number and a payload, and every method switches on
 * kind to cast the payload to the type that kind expects. Each kind belongs to exactly one role,
 * and calling a role's method with another role's kind throws IllegalStateException. Refresh kinds
 * act on a fragment, mapping kinds run a Kotlin function, and factory kinds build a fragment with
 * its arguments.
 */
package app.presentation.house

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.ScreenFactory
import app.realestate.account.ChooseAccountScreen
import app.realestate.account.RealEstateTabsFragment
import j5.DetailsCategoryFragment
import news.details.NewsDetailsFragment
import presentation.realestate.creating.RealEstateCreatingFragment
import realestate.details.Arg
import realestate.details.RealEstateDetailsFragment
import receiptdetails.ReceiptDetailsFragment
import receiptdetails.ReceiptsArgs
import vote.result.TypedPayload

/**
 * R8-merged callback whose [kind] picks the behaviour bound to [payload]: a pull-to-refresh
 * reload (11, 19, 21, 24), a mapping step of an Rx chain through a function (6, 16, 27), or the
 * fragment factory of a screen command (8, 14, 20, 22, 25).
 */
class DispatchingTask(val kind: Int, val payload: Any) :
    SwipeRefreshLayout.OnRefreshListener, io.reactivex.functions.Function<Any, Any>, ScreenFactory {

    override fun onRefresh() {
        when (kind) {
            11 -> {
                // The fragment's own reload action rechecks the connection and requests the
                // details again.
                (payload as DetailsCategoryFragment).presenterLambda.invoke()
            }
            19 -> {
                val fragment = payload as RealEstateDetailsFragment
                // Reads the fragment's own argument on every refresh, so a missing or differently
                // typed "arg_value" fails at this cast.
                val arg = fragment.requireArguments().getSerializable("arg_value") as Arg
                // Reloads by the account ID taken from that argument, always passing 1 as load's
                // first argument.
                fragment.presenter.load(1, arg.accountId)
            }
            // release reloads the screen's data while the fragment is resumed.
            21 -> (payload as NewsDetailsFragment).release()
            24 -> (payload as ReceiptDetailsFragment).release()
            else -> throw IllegalStateException("kind $kind is no refresh listener")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (kind) {
            // The unchecked cast needs the payload to be a one-argument Kotlin function. Its
            // return value goes back to the Rx chain as the mapped item.
            6, 16, 27 -> (payload as (Any) -> Any).invoke(value)
            else -> throw IllegalStateException("kind $kind is no mapping function")
        }
    }

    /**
     * No kind reads fragmentFactory; everything each kind builds comes from payload.
     */
    override fun create(fragmentFactory: Any): Fragment {
        return when (kind) {
            8 -> {
                val screen = payload as ChooseAccountScreen
                val fragment: Fragment = RealEstateTabsFragment()
                // Only the screen's arg is passed on, under "arg_value".
                fragment.arguments = Bundle().apply { putParcelable("arg_value", screen.arg) }
                fragment
            }
            // Kind 14 ignores payload and builds a fragment with no arguments.
            14 -> RealEstateCreatingFragment()
            20 -> {
                val typedPayload = payload as TypedPayload
                val fragment: Fragment = RealEstateDetailsFragment()
                // The kind-19 refresh reads this same "arg_value" back from this fragment as an
                // Arg, so the wrapped payload must be an Arg.
                fragment.arguments = Bundle().apply { putSerializable("arg_value", typedPayload.payload) }
                fragment
            }
            22 -> {
                val typedPayload = payload as TypedPayload
                val fragment: Fragment = NewsDetailsFragment()
                // Uses the upper-case "ARG_VALUE" key, unlike kind 20, although both unwrap a
                // TypedPayload the same way.
                fragment.arguments = Bundle().apply { putSerializable("ARG_VALUE", typedPayload.payload) }
                fragment
            }
            25 -> {
                val args = payload as ReceiptsArgs
                val fragment: Fragment = ReceiptDetailsFragment()
                // The receipt args are split into four separate entries: primaryId goes under
                // "YEAR", secondaryId under "MONTH", and the pay flag and push under their own
                // keys.
                fragment.arguments = Bundle().apply {
                    putInt("YEAR", args.primaryId)
                    putInt("MONTH", args.secondaryId)
                    putBoolean("IS_REQUIRE_OPEN_PAY", args.requireOpenPay)
                    putSerializable("PUSH", args.push)
                }
                fragment
            }
            else -> throw IllegalStateException("kind $kind is no screen factory")
        }
    }
}
