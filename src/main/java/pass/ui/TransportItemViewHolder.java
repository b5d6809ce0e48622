package pass.ui;

/**
 * Holder for transport rows. It keeps no view references beyond the item view.
 */
public final class TransportItemViewHolder extends b2.l1_2 {
	public TransportItemViewHolder(@androidx.annotation.NonNull final android.view.View itemView) {
        super(itemView);
    }
}
