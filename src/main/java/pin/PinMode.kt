package pin

/** What a PIN code screen does: turn the PIN on, turn it off, or change it. Parcelled by constant name. */
enum class PinMode {
    TURN_ON,
    TURN_OFF,
    CHANGE,
}
