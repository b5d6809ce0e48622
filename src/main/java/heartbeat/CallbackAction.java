/*
 * Packs three unrelated callbacks into one Function1. The kind field picks the body, and each body
 * reads its inputs from the four captured fields and the invoke argument. Kind 0 edits a heartbeat
 * preferences editor: it records a tag under a set-valued key and keeps a running count. Kind 1
 * routes a notification click to either selection or action, and any other kind fills two IntRef
 * colour holders for a payments screen. Each branch casts the fields to its own types, so the
 * constructor arguments must match the kind they are paired with.
 */
package heartbeat;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.Flavor;

import colors.ComponentsViewsCustomColorProvider;

import com.google.android.gms.internal.measurement.z3;

import lang.Unit2;

import app.ui.list2.FeedAdapter;
import app.ui.list2.NotificationItem2;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

import notifications.list.NotificationListFragment;
import notifications.list.NotificationViewHolder;

import arguments.PaymentsHistoryFragment;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences.Key;

import kotlin.jvm.internal.Ref.IntRef;

import themes.DarkTheme;

public final class CallbackAction implements Function1 {

    /**
     * Takes the value 0, 1 or anything else; it chooses the branch in invoke and so fixes the
     * meaning of first to fourth.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Serializable third;

    public final Object fourth;

    public CallbackAction(Object obj, Object obj2, Serializable serializable, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    HeartBeatStorage heartBeatStorage = (HeartBeatStorage) first;
                    String tag = (String) second;
                    String value = (String) third;
                    Key key = (Key) fourth;
                    MutablePreferences editor = (MutablePreferences) obj;
                    Key lastTagKey = HeartBeatStorage.lastTagKey;
                    // When the stored last tag equals this one, the tag is re-recorded only if
                    // getEntry finds an entry whose name differs from value; a null entry or an
                    // equal name leaves the editor untouched.
                    if (((String) z3.x(editor, lastTagKey, "")).equals(tag)) {
                        Key entry = heartBeatStorage.getEntry(editor, tag);
                        if (entry != null && !entry.getName().equals(value)) {
                            // Locks the storage object so that removing and re-adding the tag
                            // happen as one step for other code synchronized on it.
                            synchronized (heartBeatStorage) {
                                heartBeatStorage.removeTag(editor, tag);
                                // Copies into a new HashSet so the value written back is a fresh
                                // set rather than the collection just read.
                                HashSet set = new HashSet<>((Collection) z3.x(editor, key, new HashSet<>()));
                                set.add(tag);
                                editor.set(key, set);
                            }
                        }
                    } else {
                        Key countKey = HeartBeatStorage.countKey;
                        long count = (Long) z3.x(editor, countKey, 0L);
                        // The counter goes through nextCount when it is about to reach 30: a
                        // stored count of 5 writes 6, while 29 writes nextCount's result plus one.
                        long next = count + 1L == 30L ? heartBeatStorage.nextCount(editor) : count;
                        HashSet set = new HashSet<>((Collection) z3.x(editor, key, new HashSet<>()));
                        set.add(tag);
                        editor.set(key, set);
                        editor.set(countKey, next + 1L);
                        editor.set(lastTagKey, tag);
                    }
                    return null;
                }
            case 1:
                {
                    NotificationListFragment fragment = (NotificationListFragment) first;
                    NotificationViewHolder holder = (NotificationViewHolder) second;
                    NotificationItem2 item = (NotificationItem2) third;
                    FeedAdapter adapter = (FeedAdapter) fourth;
                    // In selection mode a click toggles the checkmark and also reports the item
                    // through onChoose; outside it the item goes only to onAction.
                    if (fragment.selectionMode) {
                        holder.notificationView.toggleChecked(item, adapter.onChoose);
                        adapter.onChoose.invoke(item);
                    } else {
                        ((Function1) adapter.onAction).invoke(item);
                    }
                    return Unit2.INSTANCE;
                }
            default:
                {
                    IntRef textColor = (IntRef) first;
                    PaymentsHistoryFragment fragment = (PaymentsHistoryFragment) second;
                    IntRef secondaryColor = (IntRef) third;
                    ComponentsViewsCustomColorProvider colorSet = (ComponentsViewsCustomColorProvider) fourth;
                    Flavor flavor = (Flavor) obj;
                    // Only PIONER and INTERUYUT change the holders; for every other flavor both
                    // IntRef values stay as the caller set them.
                    switch (flavor) {
                        case PIONER:
                        case INTERUYUT:
                            // A dark theme picks the primary text colour, and any other theme
                            // picks the dark variant.
                            if (fragment.getTheme() instanceof DarkTheme) {
                                textColor.element = fragment.getResources().getColor(R.color.colorDesignSystemTextPrimary);
                            } else {
                                textColor.element = fragment.getResources().getColor(R.color.colorDesignSystemTextPrimaryDark);
                            }
                            secondaryColor.element = colorSet.getWhiteLabelTextColor();
                            break;
                        default:
                            break;
                    }
                    return Unit2.INSTANCE;
                }
        }
    }
}
