/*
 * Backs several small interfaces with one class whose kind decides what it returns. getValue
 * yields one typed flag value per kind. lookupString, getName, getList, reset, update and run
 * behave the same for every kind, and toString gives a fixed name only for kind 13. A static
 * helper opens a SelectingItemFragment carrying a value and a callback.
 */
package heartbeat;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.z6_2;

import kotlin.Pair;

import config.ConfigStore;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import lists.ListSupplier;

import lorrirex.ActionRunner;
import lorrirex.ConfigSource;
import lorrirex.LorriRex;

import calendar.CallbackDispatcher;
import calendar.SelectingItemFragment;
import calendar.SelectionArgs;

import views.ViewUtils;

import values.ValueSupplier;

public final class ConfigSupplier implements ValueSupplier, ConfigStore, ListSupplier, ActionRunner, ConfigSource {
    // Suppliers of measurement flag values, one per kind.
    public static final ConfigSupplier BOOLEAN_FLAG_14 = new ConfigSupplier(14);
    public static final ConfigSupplier LONG_FLAG_15 = new ConfigSupplier(15);
    public static final ConfigSupplier BOOLEAN_FLAG_16 = new ConfigSupplier(16);
    public static final ConfigSupplier STRING_FLAG_17 = new ConfigSupplier(17);
    public static final ConfigSupplier LONG_FLAG_18 = new ConfigSupplier(18);
    public static final ConfigSupplier LONG_FLAG_19 = new ConfigSupplier(19);
    public static final ConfigSupplier LONG_FLAG_20 = new ConfigSupplier(20);
    public static final ConfigSupplier LONG_FLAG_21 = new ConfigSupplier(21);
    public static final ConfigSupplier LONG_FLAG_22 = new ConfigSupplier(22);
    public static final ConfigSupplier BOOLEAN_FLAG_23 = new ConfigSupplier(23);
    public static final ConfigSupplier DOUBLE_FLAG_24 = new ConfigSupplier(24);
    public static final ConfigSupplier LONG_FLAG_25 = new ConfigSupplier(25);
    public static final ConfigSupplier STRING_FLAG_26 = new ConfigSupplier(26);
    public static final ConfigSupplier INT_FLAG_27 = new ConfigSupplier(27);
    public static final ConfigSupplier BOOLEAN_FLAG_28 = new ConfigSupplier(28);
    public static final ConfigSupplier BOOLEAN_FLAG_29 = new ConfigSupplier(29);
    /**
     * Set at construction; it selects the getValue branch and decides whether toString returns a
     * fixed name.
     */
    public final int kind;

    public ConfigSupplier(int i) {
        this.kind = i;
    }

    /**
     * Creates the fragment with a fresh dispatcher and the caller's callback, then stores value in
     * its arguments under arg_value. It shows the fragment with the tag SelectingItemFragment, so
     * the value travels in the arguments bundle and fragmentManager can find the fragment by that
     * tag.
     */
    public static SelectingItemFragment showSelectingItemFragment(FragmentManager fragmentManager, SelectionArgs value, Function1 callback) {
        CallbackDispatcher dispatcher = new CallbackDispatcher(8);
        SelectingItemFragment fragment = new SelectingItemFragment(dispatcher, callback);
        fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", value)));
        fragment.show(fragmentManager, "SelectingItemFragment");
        return fragment;
    }

    @Override
    public String lookupString(String str, String str2) {
        return null;
    }

    @Override
    public Object getValue() {
        // Each case returns the reading of one flag object cast to the stated type; a reading of
        // another type throws ClassCastException at the cast.
        switch (this.kind) {
            case 15:
                {
                    List creators = LorriRex.creators;
                    // Cases that read from b7_2 first call get on z6_2.r, just as 23 and 24 call
                    // get on j8_2.r before reading l8_2; the returned object is not kept.
                    z6_2.r.get();
                    return (Long) b7_2.b.b();
                }
            case 16:
                {
                    List creators = LorriRex.creators;
                    // Kind 16 and the default branch cast a nested field instead of calling get,
                    // then read y6_2.a or t7_2.c.
                    x6_2 source = (x6_2) w6_2.r.q.q;
                    return (Boolean) y6_2.a.b();
                }
            case 17:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (String) b7_2.u0.b();
                }
            case 18:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Long) b7_2.U.b();
                }
            case 19:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Long) b7_2.S.b();
                }
            case 20:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Long) b7_2.v0.b();
                }
            case 21:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Long) b7_2.V.b();
                }
            case 22:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Long) b7_2.p0.b();
                }
            case 23:
                {
                    List creators = LorriRex.creators;
                    j8_2.r.get();
                    return (Boolean) l8_2.a.b();
                }
            case 24:
                {
                    List creators = LorriRex.creators;
                    j8_2.r.get();
                    return (Double) l8_2.c.b();
                }
            case 25:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Long) b7_2.e0.b();
                }
            case 26:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (String) b7_2.a0.b();
                }
            case 27:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    // Narrows the stored Long to int by keeping the low 32 bits, so 4294967297
                    // becomes 1, while values within int range pass through unchanged.
                    return (int) ((Long) b7_2.r0.b()).longValue();
                }
            case 28:
                {
                    List creators = LorriRex.creators;
                    z6_2.r.get();
                    return (Boolean) b7_2.c.b();
                }
            // Reached by kind 29, by kind 14, which has no case of its own, and by any other
            // unlisted kind.
            default:
                {
                    List creators = LorriRex.creators;
                    s7_2 source = (s7_2) r7_2.r.q.q;
                    return (Boolean) t7_2.c.b();
                }
        }
    }

    /**
     * reset, update and run do nothing for any kind.
     */
    @Override
    public void reset() {
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void update(long j, String str) {
    }

    /**
     * Returns a new empty list on every call, so callers never share a list or see entries added
     * by others.
     */
    @Override
    public Object getList() {
        return new ArrayList<>();
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        // Only kind 13, which none of the static instances uses, reports EmptyAction; every other
        // kind keeps Object's class-name-and-hash form.
        switch (this.kind) {
            case 13:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
