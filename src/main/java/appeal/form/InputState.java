/*
 * Holds the comment input's unsent text and file list, shared through the presenter so
 * AppealSubmitCallback can clear them or put them back into the input. Equality and hashing use
 * both fields, so both must be non-null before hashCode is called.
 */
package appeal.form;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

public final class InputState {

	public String messageText;
	public List files;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InputState)) {
			return false;
		}
		InputState other = (InputState) obj;
		if (!Intrinsics.areEqual(this.messageText, other.messageText)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.files, other.files)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// With the initial values (empty text hash 0, empty list hash 1) the result is 0 * 31 + 1
		// = 1.
		int hashCode = this.messageText.hashCode() * 31;
		return this.files.hashCode() + hashCode;
	}

	@Override
	public final String toString() {
		return StringBuilders.appendAndClose(new StringBuilder("InputState(messageText=").append(this.messageText).append(", files="), this.files, ')');
	}
}
