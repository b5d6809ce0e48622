/*
 * Three fixed flat entries with ids "1" to "3". Their keys serve as both the dialog labels and the
 * lookup text.
 */
package presentation.realestate.creating;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public abstract class FlatOptions {
    public static final List flats = d5_2.D(new Dictionary2[]{new Dictionary2("1", "Квартира 1", ""), new Dictionary2("2", "Квартира 2", ""), new Dictionary2("3", "Квартира 3", "")});
}
