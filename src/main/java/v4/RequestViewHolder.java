/*
 * Shows one request row: number, date, author, description and a colored status badge on a themed
 * background. The primary, secondary and background colors are read from the adapter's
 * themeProvider on each bind, so a new theme shows after rebinding. Title and description use the
 * primary color, and date and requester use the secondary one. The click listener is attached
 * once, in the constructor, to the container rather than the item view, and it carries the holder,
 * the code 14 and the adapter.
 */
package v4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import views.ViewUtils;
import themes.Theme;
import app.ui.list2.DispatchClickListener;
import kotlin.jvm.internal.Intrinsics;
import adapters.ModelViewHolder;
import requests.RequestPresentationModel;
import requests.StatusPresentationModel;

public final class RequestViewHolder extends ModelViewHolder {

    public final ViewGroup containerView;

    public final TextView numberView;

    public final TextView dateView;

    public final TextView authorView;

    public final TextView themeView;

    public final TextView statusView;

    @Override
    public final void bind(int position, Object model) {
        RequestPresentationModel requestPresentationModel = (RequestPresentationModel) model;
        // A null model fails this check, while a model of another type fails one line earlier at
        // the cast.
        Intrinsics.checkNotNullParameter(requestPresentationModel, "model");

        Theme themeProvider = adapter.themeProvider;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // x holds the primary text color, which the number and description views below share.
        int x = themeProvider.getPrimaryTextColor(context);

        Theme themeProvider2 = adapter.themeProvider;
        Context context2 = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");

        int color = themeProvider2.getSecondaryTextColor(context2);

        Theme themeProvider3 = adapter.themeProvider;
        Context context3 = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");

        int backgroundColor = themeProvider3.getBackgroundColor(context3);

        numberView.setText(requestPresentationModel.title);
        numberView.setTextColor(x);

        dateView.setText(requestPresentationModel.requestDate);
        dateView.setTextColor(color);

        authorView.setText(requestPresentationModel.requester);
        authorView.setTextColor(color);

        themeView.setText(requestPresentationModel.description);
        themeView.setTextColor(x);

        StatusPresentationModel statusPresentationModel = requestPresentationModel.status;
        statusView.setText(statusPresentationModel.title);

        int i = statusPresentationModel.color;
        statusView.setBackgroundColor(i);

        // The container background is set on every bind so that a reused row takes the current
        // theme's color.
        containerView.setBackgroundColor(backgroundColor);

        statusView.setText(statusPresentationModel.title);

        // rounded badge in the status color
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A new drawable is built for each bind, so rows do not share one mutable background, and
        // it is filled with the status color.
        gradientDrawable.setColor(i);
        // GradientDrawable takes its corner radius in pixels, so ViewUtils.dpToPx(10) supplies the
        // value.
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(10));

        // setBackground replaces the flat status color set above with this rounded drawable.
        statusView.setBackground(gradientDrawable);
    }

    public final RequestsAdapter adapter;

    public RequestViewHolder(RequestsAdapter requestsAdapter, View view) {
        super(view);

        this.adapter = requestsAdapter;

        // Each lookup is null-checked, so a layout missing one of these ids fails while the holder
        // is built.
        View root = view.findViewById(R.id.containerRequestVG);
        Intrinsics.checkNotNullExpressionValue(root, "findViewById(...)");

        this.containerView = (ViewGroup) root;

        View numberView = view.findViewById(R.id.item_list_request_number);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");

        this.numberView = (TextView) numberView;

        View dateView = view.findViewById(R.id.item_list_request_date);
        Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(...)");

        this.dateView = (TextView) dateView;

        View authorView = view.findViewById(R.id.item_list_request_author);
        Intrinsics.checkNotNullExpressionValue(authorView, "findViewById(...)");

        this.authorView = (TextView) authorView;

        View themeView = view.findViewById(R.id.item_list_request_theme);
        Intrinsics.checkNotNullExpressionValue(themeView, "findViewById(...)");

        this.themeView = (TextView) themeView;

        View statusView = view.findViewById(R.id.item_list_request_status);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");

        this.statusView = (TextView) statusView;

        // the int tells the shared listener which click this is
        this.containerView.setOnClickListener(
            new DispatchClickListener(this, 14, requestsAdapter));
    }
}
