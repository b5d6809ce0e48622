/*
 * Holds a snapshot of a person's name entry: three name strings, an optional hint, optional
 * per-name requirement flags, a list of orders, an optional checkbox value and a required theme.
 * equals compares all eight fields, with nullable ones compared through areEqual, and leaves list
 * comparison to the list's own equals. hashCode folds the fields with multiplier 31 in the order
 * first, second, last, hint, require, orders, saving, theme. toString lists them in the same
 * order.
 */
package pass.ui;

import d2.HashCombiner;
import java.util.List;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class PassPersonData {
    public final String first;
    public final PersonNameHint hint;
    public final String last;
    /**
     * Raw list kept as passed in; later changes to that list change what equals and hashCode see.
     */
    public final List orders;
    public final String second;
    public final CheckboxValue saving;
    public final RequireNames require;
    public final Theme theme;

    /**
     * The three names, orders and theme must be non-null; hint, requireNames and checkboxValue may
     * be null.
     */
    public PassPersonData(String first, String second, String last, PersonNameHint personNameHint, RequireNames requireNames, List orders, CheckboxValue checkboxValue, Theme theme) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        Intrinsics.checkNotNullParameter(last, "last");
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.first = first;
        this.second = second;
        this.last = last;
        this.hint = personNameHint;
        this.require = requireNames;
        this.orders = orders;
        this.saving = checkboxValue;
        this.theme = theme;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PassPersonData)) {
                return false;
            }
            PassPersonData passPersonData = (PassPersonData) obj;
            if (!Intrinsics.areEqual(this.first, passPersonData.first) || !Intrinsics.areEqual(this.second, passPersonData.second) || !Intrinsics.areEqual(this.last, passPersonData.last) || !Intrinsics.areEqual(this.hint, passPersonData.hint) || !Intrinsics.areEqual(this.require, passPersonData.require) || !Intrinsics.areEqual(this.orders, passPersonData.orders) || !Intrinsics.areEqual(this.saving, passPersonData.saving) || !Intrinsics.areEqual(this.theme, passPersonData.theme)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The three name strings are folded first, each step multiplying by 31.
        int combined = HashCombiner.addHash(HashCombiner.addHash(this.first.hashCode() * 31, 31, this.second), 31, this.last);
        PersonNameHint personNameHint = this.hint;
        // A null hint adds 0.
        int hashCode = (combined + (personNameHint == null ? 0 : personNameHint.hashCode())) * 31;
        RequireNames requireNames = this.require;
        // A null require adds 0, and then the orders list is folded through addListHash.
        int withOrders = HashCombiner.addListHash(this.orders, (hashCode + (requireNames == null ? 0 : requireNames.hashCode())) * 31, 31);
        CheckboxValue checkboxValue = this.saving;
        // saving adds 0 when null; theme's hash is added last with no further multiply.
        return this.theme.hashCode() + ((withOrders + (checkboxValue != null ? checkboxValue.hashCode() : 0)) * 31);
    }

    public String toString() {
        // The printed prefix is "Value(", not the class name.
        StringBuilder sb = new StringBuilder("Value(first=");
        sb.append(this.first);
        sb.append(", second=");
        sb.append(this.second);
        sb.append(", last=");
        sb.append(this.last);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", require=");
        sb.append(this.require);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", saving=");
        sb.append(this.saving);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(")");
        return sb.toString();
    }
}
