package com.bumptech.glide;

import pass.ui.InputParts;

/** R8 class-merged project helpers (not a Glide class): the plate-number split. */
public final class d_2 {
    private d_2() {
    }

    /**
     * Splits a plate number on single spaces into the four mask parts; missing parts are empty and
     * words after the fourth are dropped. "A 123 BC 77" gives A, 123, BC, 77.
     */
    public static InputParts r(String value) {
        String[] parts = value.split(" ", -1);
        return new InputParts(
                parts[0],
                parts.length > 1 ? parts[1] : "",
                parts.length > 2 ? parts[2] : "",
                parts.length > 3 ? parts[3] : "");
    }
}
