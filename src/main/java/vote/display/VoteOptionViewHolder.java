/*
 * Caches the views of one vote result option row, so binding does not search the layout again, and
 * keeps the adapter that created it.
 */
package vote.display;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import pass.ui.MultiTypeAdapter2;

/** Holder of one vote result option row (item_vote_result_question_option); listener is the adapter that created it. */
public final class VoteOptionViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter2 listener;
    public final TextView percentText;
    public final TextView optionText;
    public final TextView answerMarkText;
    public final View cardImageView;
    public final ImageView imageView;

    /**
     * Each lookup returns null when the layout lacks that id, so itemView must be inflated from
     * the option row layout.
     */
    public VoteOptionViewHolder(MultiTypeAdapter2 listener, View itemView) {
        super(itemView);
        this.listener = listener;
        this.percentText = itemView.findViewById(R.id.percentTV);
        this.optionText = itemView.findViewById(R.id.optionTV);
        this.answerMarkText = itemView.findViewById(R.id.answerMarkTV);
        this.cardImageView = itemView.findViewById(R.id.cardImageCV);
        this.imageView = itemView.findViewById(R.id.imageIV);
    }
}
