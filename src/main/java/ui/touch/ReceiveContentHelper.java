/*
 * Inserts pasted or dropped clip content into a TextView's editable text, replacing the current
 * selection with the first usable item. The view must be a TextView holding an Editable, or the
 * casts fail.
 */
package ui.touch;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

public final class ReceiveContentHelper {
    /**
     * Returns null once it has taken the content, and returns the payload unchanged for source 2
     * (SOURCE_INPUT_METHOD in ContentInfoCompat), leaving that case to the caller. Log level 3 is
     * Log.DEBUG.
     */
    public static ContentInfoCompat onReceive(View view, ContentInfoCompat contentPayload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentPayload);
        }
        ContentInfoCompat holder = contentPayload;
        if (holder.getSource() == 2) {
            return contentPayload;
        }
        ClipData clip = holder.getClip();
        int flags = holder.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item item = clip.getItemAt(index);
            CharSequence itemText;
            // Flag 1 asks for plain text, so styling is dropped
            if ((flags & 1) != 0) {
                itemText = item.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            // Items that give no text are skipped and inserted stays false, so the next item still
            // replaces the selection.
            if (itemText != null) {
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                } else {
                    // With no selection both ends are -1 and clamp to 0, so the text goes at the
                    // start; a reversed selection is put in order first. Moving the cursor to the
                    // end before replacing leaves it after the new text, where later items are
                    // appended after a newline.
                    int start = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    int end = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, itemText);
                    inserted = true;
                }
            }
        }
        return null;
    }
}
