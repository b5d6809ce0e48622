package com.bumptech.glide;

import app.selratra.ru.selratra.domain.models.form_v2.Button;

import java.util.List;

/** The form-button lookup under the project name the files use; hands on to e_2.i. */
public final class ButtonUtils {
    private ButtonUtils() {
    }

    /** The first button whose destName equals destName, or null. */
    public static Button findButton(String destName, List<Button> buttons) {
        return e_2.i(destName, buttons);
    }
}
