package themes

/** The light uikit palette: white background, dark text, blue accent. */
class LightTheme : Theme(
    id = "light",
    background = 0xFFFFFFFF.toInt(),
    surface = 0xFFF5F5F5.toInt(),
    selection = 0xFFE3F2FD.toInt(),
    textPrimary = 0xFF212121.toInt(),
    textSecondary = 0xFF757575.toInt(),
    textTertiary = 0xFF9E9E9E.toInt(),
    disabled = 0xFFBDBDBD.toInt(),
    divider = 0xFFE0E0E0.toInt(),
    icon = 0xFF757575.toInt(),
    accent = 0xFF1976D2.toInt(),
    highlight = 0xFFBBDEFB.toInt(),
    error = 0xFFD32F2F.toInt(),
    success = 0xFF388E3C.toInt(),
    warning = 0xFFF57C00.toInt(),
)
