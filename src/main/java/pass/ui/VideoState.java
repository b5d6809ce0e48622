/*
 * Display state for one video tile: url, empty placeholder resource, online, info and full-mode
 * flags, description, alternative video addresses, an optional maximum width and a theme.
 * hasFullMode, disableStateValue and maxWidth can be changed after construction, and all three
 * take part in equals and hashCode. The playable and restore flags are not stored. They appear
 * only as constant false in hashCode and toString.
 */
package pass.ui;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class VideoState {
    /**
     * Always null when an instance is created, so it is set only by later assignment.
     */
    public NoSignalPlaceholder disableStateValue;
    public final String description;
    public boolean hasFullMode;
    public final boolean hasInfo;
    public final int emptyResId;
    public final boolean isOnline;
    public Integer maxWidth;
    public final String url;
    public final UrlVideoContent urlVideoContent;
    public final Theme theme;

    public VideoState(String url, int emptyResId, boolean isOnline, boolean hasInfo, boolean hasFullMode, String description, UrlVideoContent urlVideoContent, Integer maxWidth, Theme theme, int defaultsMask) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        // Bits of the mask mark arguments left at their default value
        description = (defaultsMask & 0x80) != 0 ? null : description;
        // 0x80 resets the description and 0x100 resets urlVideoContent. For example, a mask of
        // 0x180 stores both as null whatever was passed, and a mask of 0 keeps both arguments.
        urlVideoContent = (defaultsMask & 0x100) != 0 ? null : urlVideoContent;
        this.url = url;
        this.emptyResId = emptyResId;
        this.isOnline = isOnline;
        this.hasInfo = hasInfo;
        this.hasFullMode = hasFullMode;
        this.disableStateValue = null;
        this.description = description;
        this.urlVideoContent = urlVideoContent;
        this.maxWidth = maxWidth;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoState)) {
            return false;
        }
        VideoState videoState = (VideoState) obj;
        // Every stored field is compared, including the mutable ones. Theme is null-checked in the
        // constructor, so calling its equals directly is safe from a null receiver.
        if (!Intrinsics.areEqual(this.url, videoState.url) || this.emptyResId != videoState.emptyResId || this.isOnline != videoState.isOnline || this.hasInfo != videoState.hasInfo || this.hasFullMode != videoState.hasFullMode || !Intrinsics.areEqual(this.disableStateValue, videoState.disableStateValue) || !Intrinsics.areEqual(this.description, videoState.description) || !Intrinsics.areEqual(this.urlVideoContent, videoState.urlVideoContent) || !Intrinsics.areEqual(this.maxWidth, videoState.maxWidth) || !this.theme.equals(videoState.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1237 stands for the constant false flags isPlayable and isFromRestore
        String url = this.url;
        int flagsHash = ((((((url == null ? 0 : url.hashCode()) * 31 + this.emptyResId) * 31 + 1237) * 31 + (this.isOnline ? 1231 : 1237)) * 31 + (this.hasInfo ? 1231 : 1237)) * 31 + (this.hasFullMode ? 1231 : 1237)) * 31;
        NoSignalPlaceholder disable = this.disableStateValue;
        // Each nullable field adds 0 when null, and every other flag adds 1231 for true or 1237
        // for false.
        int disableHash = (flagsHash + (disable == null ? 0 : disable.hashCode())) * 31;
        String str = this.description;
        int descriptionHash = (disableHash + (str == null ? 0 : str.hashCode())) * 31;
        UrlVideoContent urlVideoContent2 = this.urlVideoContent;
        int contentHash = (descriptionHash + (urlVideoContent2 != null ? urlVideoContent2.hashCode() : 0)) * 31;
        // The final 1237 stands for the constant false flag placed between maxWidth and theme,
        // matching the order in toString.
        return this.theme.hashCode() + ((((this.maxWidth == null ? 0 : this.maxWidth.hashCode()) + contentHash) * 31) + 1237) * 31;
    }

    @Override
    public final String toString() {
        // The string form is labelled "Value" and spells out the two constant false flags
        // alongside the stored fields.
        StringBuilder sb = new StringBuilder("Value(url=");
        sb.append(this.url);
        sb.append(", emptyResId=");
        sb.append(this.emptyResId);
        sb.append(", isPlayable=false, isOnline=");
        sb.append(this.isOnline);
        sb.append(", hasInfo=");
        sb.append(this.hasInfo);
        sb.append(", hasFullMode=");
        sb.append(this.hasFullMode);
        sb.append(", disableStateValue=");
        sb.append(this.disableStateValue);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", urlVideoContent=");
        sb.append(this.urlVideoContent);
        sb.append(", maxWidth=");
        sb.append(this.maxWidth);
        sb.append(", isFromRestore=false, theme=");
        sb.append(this.theme);
        sb.append(')');
        return sb.toString();
    }
}
