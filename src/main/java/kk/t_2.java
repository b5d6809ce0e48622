package kk;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt number parsing (StringNumberConversionsJVM part) under the name R8 gave it; each member hands on to kotlin.text.StringsKt. */
public final class t_2 {
    private t_2() {
    }

    /** Whether the text is a valid float (the stdlib's ScreenFloatValueRegEx check), as StringsKt.toFloatOrNull decides. */
    public static boolean U(String text) {
        return StringsKt.toFloatOrNull(text) != null;
    }

    /** StringsKt.toDoubleOrNull. */
    public static Double V(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
