/*
 * Holds the settings for a selection list: title, items, layout type, search input and hint,
 * sizing and scrolling flags, and theme. The constructor applies defaults from a bit mask. Some
 * bits replace an argument that was passed, and others only turn off a flag that has no parameter
 * of its own. Equality, hashing and the text form cover every stored field. The hash and the text
 * form also include two constants, a false search-by-local-content flag and a minimum height of 0.
 */
package calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import themes.LightTheme;
import themes.Theme;

public final class SelectionArgs implements Serializable {
    public final String title;
    public final List content;
    public final DisplayType displayType;
    public final boolean useSearchInput;
    public final String searchHint;
    public final String action;
    public final boolean useHeightByContent;
    public final boolean isRequireScrollToSelecting;
    public final Theme theme;

    // Set bits of mask replace the matching arguments with their defaults.
    public SelectionArgs(String title, ArrayList content, boolean useSearchInput, String searchHint, Theme theme,
            int mask) {
        List items = content;
        // The layout type cannot be passed in: it is VERTICAL_LIST unless bit 4 picks FLEX.
        DisplayType type = DisplayType.VERTICAL_LIST;
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 2) != 0) {
            items = EmptyList.INSTANCE;
        }
        if ((mask & 4) != 0) {
            type = DisplayType.FLEX;
        }
        boolean requireScroll = false;
        if ((mask & 8) != 0) {
            useSearchInput = false;
        }
        if ((mask & 0x10) != 0) {
            searchHint = null;
        }
        // Scrolling to the selected item is on by default, and only bit 0x200 turns it off; no
        // argument feeds it.
        if ((mask & 0x200) == 0) {
            requireScroll = true;
        }
        if ((mask & 0x400) != 0) {
            // Bit 0x400 supplies a new LightTheme, so a null theme passes the check that follows
            // only when this bit is set.
            theme = new LightTheme();
        }
        Intrinsics.checkNotNullParameter(theme, "theme");
        // Example: mask 0x104 gives a FLEX layout, turns off height by content, keeps
        // scroll-to-selection on and stores the other arguments as passed.
        boolean heightByContent = (mask & 0x100) == 0;
        this.title = title;
        this.content = items;
        this.displayType = type;
        this.useSearchInput = useSearchInput;
        this.searchHint = searchHint;
        // This constructor always stores a null action, yet equals and hashCode still include it.
        this.action = null;
        this.useHeightByContent = heightByContent;
        this.isRequireScrollToSelecting = requireScroll;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectionArgs) {
                SelectionArgs args = (SelectionArgs) o;
                if (Intrinsics.areEqual(title, args.title) && Intrinsics.areEqual(content, args.content)
                        && displayType == args.displayType && useSearchInput == args.useSearchInput
                        && Intrinsics.areEqual(searchHint, args.searchHint) && Intrinsics.areEqual(action, args.action)
                        && useHeightByContent == args.useHeightByContent
                        && isRequireScrollToSelecting == args.isRequireScrollToSelecting
                        && Intrinsics.areEqual(theme, args.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = (content.hashCode() + result) * 31;
        result = ((displayType.hashCode() + result) * 31 + (useSearchInput ? 1231 : 1237)) * 31;
        // The constant search-by-local-content flag and zero minimum height are folded in here.
        result = ((result + (searchHint == null ? 0 : searchHint.hashCode())) * 31 + 1237) * 961;
        result = (((result + (action != null ? action.hashCode() : 0)) * 31 + (useHeightByContent ? 1231 : 1237)) * 31
                + (isRequireScrollToSelecting ? 1231 : 1237)) * 31;
        return theme.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Arg(title=" + title + ", content=" + content + ", displayType=" + displayType + ", useSearchInput="
                + useSearchInput + ", searchHint=" + searchHint
                + ", useSearchByLocalContent=false, minHeight=0, action=" + action + ", useHeightByContent="
                + useHeightByContent + ", isRequireScrollToSelecting=" + isRequireScrollToSelecting + ", theme="
                + theme + ")";
    }
}
