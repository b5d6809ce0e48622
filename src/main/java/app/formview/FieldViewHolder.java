/*
 * Base row holder for form fields. bind stores the Field and the FormInteractor and copies the
 * adapter's theme into the interactor. It then sets, in order, the row's visibility, the value
 * hook, the order number, the divider, the footer actions, the label card, the error text and
 * finally the theme hook. field and formUseCase stay unset until bind runs, and their getters
 * throw if read earlier, so the click and emit helpers assume a prior bind. User actions leave
 * through the interactor's emitFieldEvent as a field type, a name and a Bundle of arguments.
 */
package app.formview;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Action;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;
import app.selratra.ru.selratra.presentation.ui.form_v2.view.FieldLabelView;

import recycler.BaseViewHolder;

import com.google.android.gms.internal.measurement.d5_2;

import core.Lazy;
import kotlin.Pair;

import views.ViewUtils;

import collections.CollectionUtils;
import collections.ListUtils;

import app.model.File;
import app.model.UiDecoration;

import java.util.ArrayList;
import java.util.List;

import themes.Theme;

import text.ReplaceUtils;
import text.StringUtils;

import app.ui.list2.DispatchClickListener;

import r2.FormInteractor;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.GroupFilesView;

import app.meters.consumption.FormCallbacks;

import app.selratra.util.AppUtils;
import app.selratra.util.ImageLoader;
import app.selratra.util.ImageSource;

public abstract class FieldViewHolder extends BaseViewHolder {
    public final TextView actionEditView;
    public final Button actionButton;

    public final FieldLabelView fieldLabel;

    /**
     * Read only through getField; null until the first bind.
     */
    public Field field;
    public FormInteractor formUseCase;
    public final TextView orderView;

    public final ViewGroup containerView;

    public final FieldAdapter adapter;
    public final TextView errorView;

    public final View dividerView;
    /**
     * Sends nothing when the field's type string does not parse; otherwise it emits under the
     * parsed type and the field's own name.
     */
    public final void submitWithBundle(final Bundle args) {
        final Field.Type type = Field.Type.Companion.parse(this.getField().getType());
        if (type != null) {
            this.getFormUseCase().emitFieldEvent(type, this.getField().getName(), args);
        }
    }
    /**
     * Uses the same HIDDEN type and "for action" name as ActionClickListener, but marks the click
     * as an image click and carries the url.
     */
    public final void sendImageClick(final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.getFormUseCase().emitFieldEvent(Field.Type.HIDDEN, "for action", ViewUtils.bundleOf(
                new Pair("type_action_click_value", "type_action_click_image"),
                new Pair("arg_url", url)
        ));
    }

    /**
     * Hook that bind calls only for a non-empty value; this base version only checks its argument.
     */
    public void bindValue(final String text) {
        Intrinsics.checkNotNullParameter(text, "it");
    }
    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null, so any read
     * before bind fails at once; the throw null after it is never reached.
     */
    public final Field getField() {
        final Field field = this.field;
        if (field != null) {
            return field;
        }
        Intrinsics.throwUninitializedPropertyAccessException("field");
        throw null;
    }

    public final FormInteractor getFormUseCase() {
        final FormInteractor formUseCase = this.formUseCase;
        if (formUseCase != null) {
            return formUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formUseCase");
        throw null;
    }
    /**
     * Paints the card background, then fills the label with the order number and required mark,
     * the label text, an optional preview image from the subfields' button urls, a file list built
     * from the subfields, and the label colors. It reads the theme from visibilityPolicy, which
     * bind sets before calling this.
     */
    public void bindLabel(Integer order) {
        final View containterCardVG = this.containerView;
        // The background color uses itemView's context and is computed even when containerView is
        // null; only the set is skipped.
        int color = this.getFormUseCase().visibilityPolicy.backgroundColor(itemView.getContext());
        if (containterCardVG != null) {
            containterCardVG.setBackgroundColor(color);
        }
        final FieldLabelView label = this.fieldLabel;
        if (label != null) {
            final ImageView imageView = label.getImageView();
            final Field field = this.getField();
            final Theme theme = this.getFormUseCase().visibilityPolicy;
            final LambdaDispatcher fileClickCallback = new LambdaDispatcher(18, this);
            final FormCallbacks imageClickCallback = new FormCallbacks(6, this);
            final View imageLayout = label.getCardImageView();
            final TextView labelTextView = label.getLabelTextView();
            Intrinsics.checkNotNullParameter(theme, "theme");
            final TextView orderTextView = label.getOrderTextView();

            // the order number, with a colored " *" mark for required fields
            final int number = order != null ? order.intValue() + 1 : 1;
            final String orderText = label.getContext().getString(R.string.vote_question_order_formatted_2, Integer.valueOf(number));
            Intrinsics.checkNotNullExpressionValue(orderText, "getString(...)");
            SpannableString title;
            // required is a nullable Boolean, so null and false both count as not required.
            if (!Intrinsics.areEqual(field.getRequired(), Boolean.TRUE)) {
                title = new SpannableString(orderText);
            } else {
                final String requiredText = orderText.concat(" *");
                title = new SpannableString(requiredText);
                try {
                    int markColor = label.getContext().getColor(R.color.colorTextFieldRequireMark);
                    // The span covers only the appended " *": for an order text of length 3 it
                    // runs from 3 to 5. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                    // either edge is not colored.
                    title.setSpan(new ForegroundColorSpan(markColor), orderText.length(), requiredText.length(), 33);
                } catch (Exception e) {
                    // the mark keeps the text color
                }
            }
            orderTextView.setText(title);
            labelTextView.setText(field.getLabel());

            // url of the first subfield that has a button
            String url = null;
            final Iterable<Field> subfields = field.getSubfields();
            if (subfields != null) {
                for (Field subfield : subfields) {
                    final app.selratra.ru.selratra.domain.models.form_v2.Button button = subfield.getButton();
                    if (button != null) {
                        url = button.getAction().getUrl();
                        break;
                    }
                }
            }
            // An empty url hides the preview below; it is empty when no subfield has a button or
            // when the action url is null.
            if (url == null) {
                url = "";
            }
            // The extension comes from a second scan of the subfields that takes the first button
            // url in the same way.
            String extensionUrl = null;
            final Iterable<Field> extensionSubfields = field.getSubfields();
            if (extensionSubfields != null) {
                for (Field subfield : extensionSubfields) {
                    final app.selratra.ru.selratra.domain.models.form_v2.Button button = subfield.getButton();
                    if (button != null) {
                        extensionUrl = button.getAction().getUrl();
                        break;
                    }
                }
            }
            if (extensionUrl == null) {
                extensionUrl = "";
            }
            final kotlin.Lazy appUtilsLazy = AppUtils.PRICE_FORMATTER;
            // substring starts at the index lastIndexOf returns, so the dot stays in extension;
            // the replace in the isImage check strips it.
            final int dotIndex = StringUtils.lastIndexOf(extensionUrl, ".", 0, 6);
            String extension;
            // A negative index means no dot was found, which leaves extension empty and triggers
            // the MimeTypeMap fallback.
            if (dotIndex >= 0 && dotIndex <= StringUtils.lastIndex(extensionUrl)) {
                extension = extensionUrl.substring(StringUtils.lastIndexOf(extensionUrl, ".", 0, 6));
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
            } else {
                extension = "";
            }
            // MimeTypeMap returns the extension without a leading dot, so both sources reach the
            // image check in a form the replace can handle.
            if (extension.length() == 0) {
                extension = MimeTypeMap.getFileExtensionFromUrl(url);
                Intrinsics.checkNotNullExpressionValue(extension, "getFileExtensionFromUrl(...)");
            }
            final boolean isImage = AppUtils.isImageExtension(ReplaceUtils.replace(extension, ".", ""));
            // 0 and 8 are View.VISIBLE and View.GONE; the preview shows only for a non-empty url
            // whose extension counts as an image.
            imageLayout.setVisibility(url.length() > 0 && isImage ? 0 : 8);
            if (url.length() > 0 && isImage) {
                imageLayout.setVisibility(0);
                final ImageSource source = ImageSource.PICASSO;
                ImageLoader.load(imageView, url, null, 22);
            }
            // The listener is set even when the preview is hidden and carries the possibly empty
            // url.
            imageView.setOnClickListener(new DispatchClickListener(imageClickCallback, 21, url));
            // The subfield scan, the removal and updateView all share one try, so a failure at any
            // step skips the whole file update.
            try {
                final Iterable<Field> fileFields = field.getSubfields();
                ArrayList files;
                // Stays -1 until a subfield with a button is seen. items gains one entry per
                // subfield, so the recorded index is that subfield's position in the list.
                int imageIndex = -1;
                if (fileFields != null) {
                    final int size = CollectionUtils.collectionSizeOrDefault(fileFields, 10);
                    final ArrayList<File> items = new ArrayList<>(size);
                    for (Field subfield : fileFields) {
                        String text = subfield.getText();
                        if (text == null) {
                            text = "";
                        }
                        final app.selratra.ru.selratra.domain.models.form_v2.Button button = subfield.getButton();
                        if (button != null && imageIndex < 0) {
                            imageIndex = items.size();
                        }
                        Action action;
                        String buttonUrl;
                        if (button != null && (action = button.getAction()) != null) {
                            buttonUrl = action.getUrl();
                        } else {
                            buttonUrl = null;
                        }
                        if (buttonUrl == null) {
                            buttonUrl = "";
                        }
                        // The id is the String hashCode of text plus url, widened to long, so
                        // subfields with the same text and url share an id. For text "A" and an
                        // empty url it is "A".hashCode(), 65.
                        final long id = (text + buttonUrl).hashCode();
                        final String subfieldText = subfield.getText();
                        final String name = subfieldText == null ? "" : subfieldText;
                        final app.selratra.ru.selratra.domain.models.form_v2.Button fileButton = subfield.getButton();
                        Action fileAction;
                        String fileUrl;
                        if (fileButton != null && (fileAction = fileButton.getAction()) != null) {
                            fileUrl = fileAction.getUrl();
                        } else {
                            fileUrl = null;
                        }
                        final String link = fileUrl == null ? "" : fileUrl;
                        final UiDecoration state = new UiDecoration(Integer.valueOf(0));
                        items.add(new File(id, name, "", "", link, state));
                    }
                    files = ListUtils.toMutableList(items);
                } else {
                    files = new ArrayList<>();
                }
                // the file of the first subfield with a button is already shown as the image
                if (imageIndex >= 0 && isImage) {
                    // remove(int) removes by position: if the second and third subfields have
                    // buttons, imageIndex is 1 and only the second entry is dropped.
                    files.remove(imageIndex);
                }
                GroupFilesView.Companion.updateView(label.getFilesView(), null, files, theme, new FormCallbacks(16, fileClickCallback));
            } catch (Exception e) {
                // the label stays without files
            }
            final Context labelContext = label.getContext();
            Intrinsics.checkNotNullExpressionValue(labelContext, "getContext(...)");
            // Both colors come from the theme that painted the card, and they are applied after
            // the texts are set.
            final int labelColor = theme.labelTextColor(labelContext);
            final Context orderContext = label.getContext();
            Intrinsics.checkNotNullExpressionValue(orderContext, "getContext(...)");
            orderTextView.setTextColor(theme.orderTextColor(orderContext));
            labelTextView.setTextColor(labelColor);
        }
    }

    /**
     * Order matters here: field and formUseCase are stored before any getter runs, and the theme
     * reaches the interactor before bindLabel and applyTheme read visibilityPolicy.
     */
    public void bind(Field field, FormInteractor formUseCase, int pos) {
        Intrinsics.checkNotNullParameter(field, "value");
        Intrinsics.checkNotNullParameter(formUseCase, "useCase");
        this.field = field;
        this.formUseCase = formUseCase;
        FormInteractor formInteractor = getFormUseCase();
        Theme theme = this.adapter.theme;
        List items = this.adapter.items;
        Intrinsics.checkNotNullParameter(theme, "<set-?>");
        formInteractor.visibilityPolicy = theme;
        boolean visible = getField().getVisible();
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Hidden fields are GONE and get height 0, while visible ones get -2 (WRAP_CONTENT), so a
        // reused row follows its current field's visibility.
        view.setVisibility(visible ? 0 : 8);
        view.getLayoutParams().height = visible ? -2 : 0;
        // getValue is read as a non-null String; an empty value skips the bindValue hook.
        if (getField().getValue().length() > 0) {
            bindValue(getField().getValue());
        }
        TextView textView = this.orderView;
        if (textView != null) {
            // Position 0 shows as "1.", the same one-based numbering the label uses.
            textView.setText((pos + 1) + ".");
        }
        View view2 = this.dividerView;
        if (view2 != null) {
            // The divider is hidden only for the row whose position equals d5_2.s(items).
            view2.setVisibility(pos != d5_2.s(items) ? 0 : 8);
        }

        View button = this.actionButton;
        if (button != null) {
            // Footer actions are wired only when the adapter has a footer and pos equals
            // d5_2.s(items); every other case hides the button.
            if (this.adapter.hasFooter) {
                if (pos == d5_2.s(items)) {
                    // e_2.F gets the form, the key "grp_foot" and a callback built with the
                    // button; the button's listener then uses kind 1.
                    com.bumptech.glide.e_2.F(getFormUseCase().getForm(), "grp_foot",
                            new FormCallbacks(5, button));
                    button.setOnClickListener(new ActionClickListener(this, 1));

                } else {
                    button.setVisibility(8);
                }

            } else {
                button.setVisibility(8);
            }

        }
        View textView2 = this.actionEditView;
        if (textView2 != null) {
            if (this.adapter.hasFooter) {
                if (pos == d5_2.s(items)) {
                    com.bumptech.glide.e_2.F(getFormUseCase().getForm(), "grp_foot",
                            new FormCallbacks(4, textView2));
                    // The edit view gets kind 0, and ActionClickListener emits the same event for
                    // either kind.
                    textView2.setOnClickListener(new ActionClickListener(this, 0));
                } else {
                    textView2.setVisibility(8);
                }

            } else {
                textView2.setVisibility(8);
            }
        }



        // bindLabel gets the zero-based position and adds 1 itself.
        bindLabel(pos);
        TextView textView3 = this.errorView;
        if (textView3 != null) {
            // The error view is first passed false and is passed true only for a non-empty
            // message, so a reused row does not keep an earlier error shown.
            ViewUtils.setFlagsVisibility(textView3, false, false, 4);

            String errorMessage = getField().getErrorMessage();
            if (errorMessage != null && errorMessage.length() > 0) {
                textView3.setText(errorMessage);
                ViewUtils.setFlagsVisibility(textView3, true, false, 4);

            }
        }
        // applyTheme runs last, so an override sees the fully bound row.
        Theme helper = getFormUseCase().visibilityPolicy;
        applyTheme(helper);
    }

    /**
     * The stored message is cleared only when the holder has an error view; without one, the field
     * keeps its message.
     */
    public final void clearError() {
        final TextView errorTV = this.errorView;
        if (errorTV != null) {
            this.getField().setErrorMessage(null);
            ViewUtils.setFlagsVisibility(errorTV, false, false, 4);
        }
    }

    /**
     * Hook with no effect here beyond the null check; bind calls it last with the interactor's
     * theme.
     */
    public void applyTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
    }

    /**
     * Each view is looked up by id and may be null when a layout lacks it; every use in this class
     * checks for null, so one base class serves layouts with different parts.
     */
    public FieldViewHolder(FieldAdapter fieldAdapter, View view) {
        super(view);
        this.adapter = fieldAdapter;
        containerView = (ViewGroup) view.findViewById(R.id.containerCardVG);
        errorView = (TextView) view.findViewById(R.id.errorTV);
        fieldLabel = (FieldLabelView) view.findViewById(R.id.fieldLabelView);
        orderView = (TextView) view.findViewById(R.id.orderTV);
        dividerView = view.findViewById(R.id.dividerV);
        actionButton = (Button) view.findViewById(R.id.actionButton);
        actionEditView = (TextView) view.findViewById(R.id.actionEditTV);
    }
}
