package vote.display;

import themes.Theme;

/** One answer option of a vote result question: its percent label, text, optional image url, whether it is the user's answer, and the theme it is drawn in. */
public final class VoteOptionItem {
    public final String id;
    public final String percent;
    public final String option;
    public final String urlImage;
    public final boolean myAnswer;
    public final Theme theme;

    public VoteOptionItem(String id, String percent, String option, String urlImage, boolean myAnswer, Theme theme) {
        this.id = id;
        this.percent = percent;
        this.option = option;
        this.urlImage = urlImage;
        this.myAnswer = myAnswer;
        this.theme = theme;
    }
}
