package app.jalvanix;

import app.selratra.base.BaseView;

/**
 * Marker type. The presenter casts it to JalvaNixFragment when showing results.
 */
public interface VoteContract extends BaseView {
}
