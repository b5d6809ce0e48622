/*
 * Mutable per-page record of position, selection, offset, scale and its ImageSlideView.
 */
package pager;

import pass.ui.ImageSlideView;

public final class PageState {
    public ImageSlideView transformer;

    public int position;

    public boolean selected;

    public float offset;

    public float scale;
}
