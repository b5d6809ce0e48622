/*
 * Mutable set of four player flags with value equality over all of them. fromFlags rewrites the
 * pause, play and preparing flags from a bit mask and leaves hasMedia untouched.
 */
package pass.ui;

public final class PlayerState {
	public boolean hasMedia;
	public boolean isPause;
	public boolean isPlay;
	public boolean isPreparing;
	
	@java.lang.Override
    public final boolean equals(@androidx.annotation.Nullable final java.lang.Object other) {
        boolean _tmp;
        if (this == other) {
            return true;
        } else if (!(other instanceof pass.ui.PlayerState)) {
            return false;
        } else {
            final pass.ui.PlayerState state = (pass.ui.PlayerState) other;
            if (this.hasMedia != state.hasMedia) {
                _tmp = false;
            } else if (this.isPause != state.isPause) {
                _tmp = false;
            } else if (this.isPlay != state.isPlay) {
                _tmp = false;
            } else {
                _tmp = this.isPreparing == state.isPreparing;
            }
        }
		return _tmp;
	}

	@java.lang.Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes Java's Boolean uses for true and false. They are combined
        // with multiplier 31 in field order.
        int result = (this.hasMedia ? 1231 : 1237);
        result = result * 31 + (this.isPause ? 1231 : 1237);
        result = result * 31 + (this.isPlay ? 1231 : 1237);
        result = result * 31 + (this.isPreparing ? 1231 : 1237);
        return result;
    }
	
    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "State(hasMedia=" + this.hasMedia + ", isPause=" + this.isPause + ", isPlay=" + this.isPlay + ", isPreparing=" + this.isPreparing + ')';
    }
	
    public static final void fromFlags(@androidx.annotation.NonNull final pass.ui.PlayerState state, int flags) {
        // A clear bit means the flag is set. For flags = 1, bit 1 is set, so isPause becomes
        // false; bit 2 is clear, so isPlay becomes true.
        state.isPause = (flags & (int)1) == (int)0;
        state.isPlay = (flags & (int)2) == (int)0;
        state.isPreparing = false;
    }
}
