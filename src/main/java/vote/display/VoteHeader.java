package vote.display;

import header.HeaderAction;

import themes.Theme;

/** Header data of one vote row: its title, the formatted period, the header action and the row theme. */
public final class VoteHeader {
    public final String title;
    public final String subtitle;
    public final HeaderAction action;
    public final Theme theme;

    public VoteHeader(String title, String subtitle, HeaderAction action, Theme theme) {
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.theme = theme;
    }
}
