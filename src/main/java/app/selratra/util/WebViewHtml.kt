package app.selratra.util

import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.selratra.ru.selratra.R
import themes.DarkTheme
import themes.Theme

/**
 * Loads an HTML fragment into the web view, wrapped in a page whose text, background and link
 * colours follow the theme (the same page style as the details web view screen).
 */
fun WebView.loadHtmlContent(content: String, theme: Theme) {
    val isDarkTheme = theme is DarkTheme
    val textColor = if (isDarkTheme) "#FFFFFF" else "#1C1D22"
    val backgroundColor = if (isDarkTheme) "#1C1C1E" else "#FFFFFF"
    val linkColorRes = if (isDarkTheme) R.color.colorTextLinkDark else R.color.colorTextLink
    // Hex of the colour without its alpha byte; links use the text colour if that fails.
    val linkColor = try {
        "#" + Integer.toHexString(ContextCompat.getColor(context, linkColorRes)).substring(2)
    } catch (e: Exception) {
        textColor
    }
    val css = "<style type=\"text/css\">body{color: $textColor; font-size: 15; background-color: $backgroundColor} a{color:$linkColor;}  href{color:$linkColor;}</style>"
    loadDataWithBaseURL("", "<html><head>$css</head><body>$content</body></html>", "text/html", null, null)
}
