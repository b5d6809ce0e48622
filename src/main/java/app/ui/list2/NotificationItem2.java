/*
 * Serializable notification row with a required title, description, date and id. It also has three
 * mutable flags, an optional organization id and a theme. Every field, flags included, takes part
 * in equals and hashCode. Changing isNew, isChecked or isCheckedAvailable after storing an
 * instance in a hash-based collection therefore changes its hash. toString adds an address entry
 * that no field backs and that is always printed empty.
 */
package app.ui.list2;

import dataclass.DataClassHelpers;

import intrinsics.Checks;

import java.io.Serializable;

import themes.Theme;

public final class NotificationItem2 implements Serializable {
    public final String date;
    public final String description;
    public final String id;
    /**
     * These flags stay writable after construction, unlike every other field.
     */
    public boolean isChecked;
    public boolean isCheckedAvailable;
    public boolean isNew;
    public final Long orgId;
    /**
     * The class is Serializable and this field is not transient. Serializing an instance therefore
     * fails with NotSerializableException unless the runtime theme object is itself Serializable.
     */
    public final Theme theme;
    public final String title;

    public NotificationItem2(String title, String description, String date, boolean isNew, boolean isChecked, boolean isCheckedAvailable, String id, Long orgId, Theme theme) {
        // Only these four strings are checked. orgId may be null, and theme is not checked even
        // though equals and hashCode call methods on it.
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(description, "description");
        Checks.checkNotNullParameter(date, "date");
        Checks.checkNotNullParameter(id, "id");
        this.title = title;
        this.description = description;
        this.date = date;
        this.isNew = isNew;
        this.isChecked = isChecked;
        this.isCheckedAvailable = isCheckedAvailable;
        this.id = id;
        this.orgId = orgId;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationItem2)) {
            return false;
        }
        NotificationItem2 value = (NotificationItem2) obj;
        if (!Checks.areEqual(this.title, value.title)) {
            return false;
        }
        if (!Checks.areEqual(this.description, value.description)) {
            return false;
        }
        if (!Checks.areEqual(this.date, value.date)) {
            return false;
        }
        if (this.isNew != value.isNew) {
            return false;
        }
        if (this.isChecked != value.isChecked) {
            return false;
        }
        if (this.isCheckedAvailable != value.isCheckedAvailable) {
            return false;
        }
        if (!Checks.areEqual(this.id, value.id)) {
            return false;
        }
        // orgId is a boxed Long compared with the null-safe helper, so two null ids count as
        // equal.
        if (!Checks.areEqual(this.orgId, value.orgId)) {
            return false;
        }
        if (!this.theme.equals(value.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The 961 multiplier covers the always-empty address.
        int d = DataClassHelpers.hashWith((((DataClassHelpers.hashWith(DataClassHelpers.hashWith(this.title.hashCode() * 31, 961, this.description), 31, this.date) + (this.isNew ? 1231 : 1237)) * 31
                + (this.isChecked ? 1231 : 1237)) * 31 + (this.isCheckedAvailable ? 1231 : 1237)) * 31, 31, this.id);
        // Adds the orgId hash (0 when null) and multiplies by 31. The theme hash is then added
        // last with no trailing multiply.
        int i = ((this.orgId == null ? 0 : this.orgId.hashCode()) + d) * 31;
        return this.theme.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", address=, date=");
        sb.append(this.date);
        sb.append(", isNew=");
        sb.append(this.isNew);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", isCheckedAvailable=");
        sb.append(this.isCheckedAvailable);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", orgId=");
        sb.append(this.orgId);
        sb.append(", theme=");
        return DataClassHelpers.appendAndClose(sb, this.theme, ')');
    }
}
