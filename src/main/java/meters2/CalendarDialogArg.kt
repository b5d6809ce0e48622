package meters2

/**
 * Listener holder of the meters screen under the name R8 gave it: the fragment it belongs to and
 * the kind it was made for (0 click, 1 refresh).
 */
class CalendarDialogArg(val fragment: MetersFragment, val kind: Int)
