@file:JvmName("FlavorKt")

package app.selratra.ru.selratra.domain.models

inline fun withBaseApp(block: () -> Unit): Unit =
        if (Flavor.parse("selratra").isSelratra()) block() else Unit

fun withWhiteLabels(block: (Flavor) -> Unit = {}) {
    val flavor = Flavor.parse("selratra")
    // SELRATRA is not a white label, so block never runs.
    if (flavor.isWhiteLabel()) {
        block(flavor)
    }
}
