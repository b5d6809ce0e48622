/*
 * Enumerates the app flavors, each tied to a lowercase code string. parse maps a code back to a
 * flavor, and whiteLabels is the set that isWhiteLabel tests membership against.
 */
package app.selratra.ru.selratra.domain.models

enum class Flavor(val code: String) {
    SELRATRA("selratra"),
    PSK("psk"),
    KVS("kvs"),
    DOMIUM("domium"),
    GREENPROSPECT("greenprospect"),
    INTERUYUT("interuyut"),
    PIONER("pioner"),
    RIVERA("rivera"),
    MUPDGB("mupdgb"),
    OURHOUSE("ourhouse"),
    SMART("smart")
    ;

    fun isSelratra() = this == SELRATRA

    /**
     * True for every flavor except SELRATRA, since whiteLabels lists all the others.
     */
    fun isWhiteLabel() = whiteLabels.contains(this)

    fun isGreenProspect() = this == GREENPROSPECT

    companion object {
        /**
         * This set must stay in step with the enum and parse, because a new flavor left out of it
         * counts as not a white label.
         */
        val whiteLabels = setOf(
                PSK,
                KVS,
                INTERUYUT,
                DOMIUM,
                GREENPROSPECT,
                PIONER,
                RIVERA,
                MUPDGB,
                OURHOUSE,
                SMART
        )

        /**
         * Matching is exact and case-sensitive; any unknown or empty code falls back to SELRATRA
         * rather than failing.
         */
        fun parse(code: String) = when {
            code.equals(PSK.code) -> PSK
            code.equals(KVS.code) -> KVS
            code.equals(INTERUYUT.code) -> INTERUYUT
            code.equals(DOMIUM.code) -> DOMIUM
            code.equals(GREENPROSPECT.code) -> GREENPROSPECT
            code.equals(PIONER.code) -> PIONER
            code.equals(RIVERA.code) -> RIVERA
            code.equals(MUPDGB.code) -> MUPDGB
            code.equals(OURHOUSE.code) -> OURHOUSE
            // SELRATRA.code needs no branch of its own, since the else branch already returns
            // SELRATRA.
            code.equals(SMART.code) -> SMART
            else -> SELRATRA
        }
    }
}
