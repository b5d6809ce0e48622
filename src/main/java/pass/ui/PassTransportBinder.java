/*
 * Kotlin Function1 that binds one PassKeyValue field description into a
 * PassTransportVisitInfoV2View, with kind choosing which part. Kind 0 fills the number-variants
 * list, kind 1 fills the transport-variants list, and any other kind sets up the comment input.
 * Each variant list lives in the view and is seeded from its Suggest catalogue only while it is
 * empty, so later binds reuse the existing items instead of rebuilding them. Every part takes its
 * theme from the shared ContentValue state, and the required marker is applied after the title
 * text is set.
 */
package pass.ui;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import app.dispatch.ActionDispatcher;

import com.google.android.gms.internal.measurement.d5_2;

import app.ui.helpers.UiExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

import themes.Theme;

import views.ViewUtils;

public final class PassTransportBinder implements Function1 {
    public final int kind;
    public final PassTransportVisitInfoV2View view;
    public final ContentValue state;

    public PassTransportBinder(PassTransportVisitInfoV2View view, ContentValue state, int kind) {
        this.kind = kind;
        this.view = view;
        this.state = state;
    }

    private final Unit bindNumberVariants(ContentValue state, PassTransportVisitInfoV2View view, PassKeyValue keyValue) {
        PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        Theme theme = state.theme;
        // getPendingItems must return an ArrayList, or the cast fails. The list is filled in
        // place, so the seeded items stay in the view's own collection for later binds.
        ArrayList<SuggestValue> list = (ArrayList) view.getPendingItems();
        if (list.isEmpty()) {
            Iterable<String> knownList = Suggest.Known.INSTANCE.getList();
            // Capacity is pre-sized to the catalogue's size when it is a Collection, and to 10
            // otherwise.
            ArrayList<SuggestValue> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownList, 10));
            int index = 0;
            for (String it : knownList) {
                int nextIndex = index + 1;
                // The else branch runs only if the counter wraps negative after Integer.MAX_VALUE
                // items, and it ends in a throw.
                if (index >= 0) {
                    // Each item takes the catalogue string, false, and the state's theme.
                    arrayList.add(new SuggestValue(it, false, theme));
                    index = nextIndex;
                } else {
                    d5_2.P();
                    throw null;
                }
            }
            list.addAll(arrayList);
        }
        String label = keyValue.getLabel();
        Intrinsics.checkNotNullParameter(label, "title");
        Intrinsics.checkNotNullParameter(list, "suggests");
        Intrinsics.checkNotNullParameter(theme, "theme");
        VariantsView variantsView = view.getNumberVariantsView();
        // Item actions from the suggest list go through an ActionDispatcher of kind 21 that wraps
        // this handler of kind 9. The transport list uses handler kind 11 instead.
        VisitInfoHandler handler = new VisitInfoHandler(view, 9);
        UiExtensionsKt.setTextValue(variantsView.getTitle(), label);
        // The same list instance the view keeps is submitted, so items added during seeding are
        // what the list shows.
        variantsView.getSuggestList().submit(list, new ActionDispatcher(variantsView, 21, handler), null);
        variantsView.applyTheme(theme);
        // Applied after applyTheme and setTextValue, so the required marker is the last thing set
        // on the title.
        UiExtensionsKt.setRequiredLabel(variantsView.getTitle(), keyValue.getRequired(), theme);
        return Unit.INSTANCE;
    }

    private final Unit bindTransportVariants(ContentValue state, PassTransportVisitInfoV2View view, PassKeyValue keyValue) {
        PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        Theme theme = state.theme;
        // The transport list is kept in getSavedItems, separate from the number list's pending
        // items, so the two seed and reuse independently.
        ArrayList<SuggestValue> list = (ArrayList) view.getSavedItems();
        if (list.isEmpty()) {
            Iterable<String> transportList = Suggest.Transport.INSTANCE.getList();
            ArrayList<SuggestValue> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transportList, 10));
            int index = 0;
            for (String it : transportList) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    arrayList.add(new SuggestValue(it, false, theme));
                    index = nextIndex;
                } else {
                    d5_2.P();
                    throw null;
                }
            }
            list.addAll(arrayList);
        }
        String label = keyValue.getLabel();
        Intrinsics.checkNotNullParameter(label, "title");
        Intrinsics.checkNotNullParameter(list, "suggests");
        Intrinsics.checkNotNullParameter(theme, "theme");
        VariantsView variantsView = view.getTransportVariantsView();
        VisitInfoHandler handler = new VisitInfoHandler(view, 11);
        UiExtensionsKt.setTextValue(variantsView.getTitle(), label);
        variantsView.getSuggestList().submit(list, new ActionDispatcher(variantsView, 21, handler), null);
        variantsView.applyTheme(theme);
        UiExtensionsKt.setRequiredLabel(variantsView.getTitle(), keyValue.getRequired(), theme);
        return Unit.INSTANCE;
    }

    private final Unit bindComment(ContentValue state, PassTransportVisitInfoV2View view, PassKeyValue it) {
        PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        KeyInputColumnView commentInputView = view.getCommentInputView();
        // Each bind resets the shown comment value to an empty string and sets the key label from
        // the field description.
        commentInputView.setKeyAndValue(it.getLabel(), "", null);
        commentInputView.getInput().setHint(it.getPlaceholder());
        // Typing in the comment field is reported through VisitInfoHandler kind 10.
        ViewUtils.addTextChangedCallback(commentInputView.getInput(), new VisitInfoHandler(view, 10));
        UiExtensionsKt.setRequiredLabel(commentInputView.getKey(), it.getRequired(), state.theme);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return bindNumberVariants(this.state, this.view, (PassKeyValue) obj);
            case 1:
                return bindTransportVariants(this.state, this.view, (PassKeyValue) obj);
            default:
                // Any kind other than 0 and 1 binds the comment field.
                return bindComment(this.state, this.view, (PassKeyValue) obj);
        }
    }
}
