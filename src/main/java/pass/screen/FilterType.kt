package pass.screen

/** Which passes a pass list tab shows: the active ones or the used (passed) ones. ModeArg parcels it by constant name. */
enum class FilterType {
    ACTIVE,
    PASS;

    fun isActive(): Boolean = this == ACTIVE
}
