package app.theme.transition;

/** The point a theme change spreads from (a source coordinate inside the transition root), as ThemeTransition fills it in. */
public final class ActionHandler {

    /** Horizontal position relative to the transition root, in pixels. */
    public int x;

    /** Vertical position relative to the transition root, in pixels. */
    public int y;
}
