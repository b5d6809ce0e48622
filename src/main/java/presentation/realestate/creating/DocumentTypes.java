/*
 * Six fixed document-type entries with ids "1" to "6" and empty values. Each key is both the label
 * shown in the document-type dialog and the text that a pick is matched back against.
 */
package presentation.realestate.creating;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public abstract class DocumentTypes {
    public static final List documents = d5_2.D(new Dictionary2[]{new Dictionary2("1", "Выписка из ЕГРН", ""), new Dictionary2("2", "Свидетельство о государственной регистрации права", ""), new Dictionary2("3", "Справка БТИ о наличии собственности", ""), new Dictionary2("4", "Договор социального найма", ""), new Dictionary2("5", "Ордер", ""), new Dictionary2("6", "Договор аренды", "")});
}
