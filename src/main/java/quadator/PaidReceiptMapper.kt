package quadator

import android.content.Context
import app.ui.list2.DefaultValueProvider
import java.text.DecimalFormat

/**
 * Maps paid receipts to their view models (the mapping bodies are MappingFunction kinds 21 and
 * 22) with context for the texts; sums are written with two decimals and a space between
 * thousands.
 */
class PaidReceiptMapper(@JvmField val context: Context) {

    /** DefaultValueProvider kind 5 builds the "#,##0.00" format. */
    private val sumFormat by lazy(DefaultValueProvider(5) as () -> DecimalFormat)

    companion object {
        /** A sum as text, e.g. 1234567.5 gives "1 234 567.50". */
        @JvmStatic
        fun formatSum(mapper: PaidReceiptMapper, sum: Double): String = mapper.sumFormat.format(sum)
    }
}
