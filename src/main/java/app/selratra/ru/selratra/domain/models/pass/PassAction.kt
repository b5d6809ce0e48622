/*
 * Serializable pass action with a label, a disabled flag, an optional method name and the pass
 * types it offers.
 */
package app.selratra.ru.selratra.domain.models.pass

import java.io.Serializable

data class PassAction(
    val label: String,
    val disable: Boolean = false,
    val methodName: String? = null,
    val params: Params?
) : Serializable {

    companion object {
        /**
         * Method name value for creating a pass.
         */
        val createPass = "create_pass"
    }

    data class Params(
        val types: List<Type>
    ) : Serializable {

        data class Type(
            val code: String,
            val title: String
        ) : Serializable {
            companion object {
                /**
                 * Type codes for visitor and transport passes; visitor maps to single.
                 */
                val visitor = "single"
                val transport = "transport"
            }
        }
    }
}
