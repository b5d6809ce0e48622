package themes

/** The dark uikit palette: near-black background, light text, light-blue accent. */
class DarkTheme : Theme(
    id = "dark",
    background = 0xFF121212.toInt(),
    surface = 0xFF1E1E1E.toInt(),
    selection = 0xFF1E3A5F.toInt(),
    textPrimary = 0xFFFFFFFF.toInt(),
    textSecondary = 0xFFB0B0B0.toInt(),
    textTertiary = 0xFF808080.toInt(),
    disabled = 0xFF5C5C5C.toInt(),
    divider = 0xFF2E2E2E.toInt(),
    icon = 0xFFB0B0B0.toInt(),
    accent = 0xFF64B5F6.toInt(),
    highlight = 0xFF1E3A5F.toInt(),
    error = 0xFFEF5350.toInt(),
    success = 0xFF66BB6A.toInt(),
    warning = 0xFFFFA726.toInt(),
)
