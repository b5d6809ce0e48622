/*
 * Function1 attached to the person visit info view; kind picks the field it sets up, using a
 * PassKeyValue or, for kind 2, a chosen pass type string. Kind 0 fills the pass type list and
 * registers a kind-2 handler as its selection callback, so choosing a type runs invoke again. Kind
 * 1 fills the name suggestions, kind 2 reports the chosen type and configures the end-date field,
 * and any other kind sets up the comment input. Every branch takes its theme from the shared
 * ValueModel and marks the field's label as required or not.
 */
package pass.ui;

import app.dispatch.ActionDispatcher;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.KeyInputColumnDateView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTypeListView;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;
import app.ui.helpers.UiExtensionsKt;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import themes.Theme;

// Callbacks of the person visit info view; kind selects which one runs.
public final class PassVisitInfoHandler implements Function1 {
    /**
     * 0 sets up the pass type list, 1 the name variants, 2 handles a chosen pass type, and any
     * other value sets up the comment field.
     */
    public final int kind;
    public final PassPersonVisitInfoV2View view;
    /**
     * Supplies the theme for every branch and, for kind 2, the content that is searched for the
     * date-to entry.
     */
    public final ValueModel valueModel;

    public PassVisitInfoHandler(PassPersonVisitInfoV2View passPersonVisitInfoV2View, ValueModel valueModel, int kind) {
        this.kind = kind;
        this.view = passPersonVisitInfoV2View;
        this.valueModel = valueModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueModel valueModel = this.valueModel;
        PassPersonVisitInfoV2View passPersonVisitInfoV2View = this.view;
        switch (kind) {
            case 0:
                PassKeyValue typeKeyValue = (PassKeyValue) obj;
                int typeFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(typeKeyValue, "keyValue");
                PassTypeListView passTypeListView = passPersonVisitInfoV2View.passTypeListView;
                Theme theme = valueModel.theme;
                // The selection callback is a new kind-2 handler with the same view and model, so
                // picking a type runs the end-date setup below.
                passTypeListView.setData(new TitledTypes(R.string.pass_types_title, R.string.pass_types_description_one_time, Suggest.PassType.INSTANCE.getList(), theme), new PassVisitInfoHandler(passPersonVisitInfoV2View, valueModel, 2));
                UiExtensionsKt.setRequiredLabel(passTypeListView.getTitle(), typeKeyValue.getRequired(), theme);
                return unit;
            case 1:
                PassKeyValue variantsKeyValue = (PassKeyValue) obj;
                int variantsFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(variantsKeyValue, "keyValue");
                Theme variantsTheme = valueModel.theme;
                // Suggestion items are built only when the view's cached list is empty, and are
                // then added to that list, so later calls reuse the same items instead of adding
                // duplicates.
                ArrayList cachedItems = passPersonVisitInfoV2View.getCachedItems();
                if (cachedItems.isEmpty()) {
                    Iterable<String> known = Suggest.Known.INSTANCE.getList();
                    // Initial capacity is the size of the known list when it is a collection, or
                    // 10 otherwise.
                    int capacity = CollectionsKt.collectionSizeOrDefault(known, 10);
                    ArrayList suggests = new ArrayList(capacity);
                    int index = 0;
                    for (Object item : known) {
                        int nextIndex = index + 1;
                        // The index goes negative only if the count overflows int, and that path
                        // ends in a throw.
                        if (index < 0) {
                            d5_2.P();
                            throw null;
                        }
                        String text = (String) item;
                        Theme itemTheme = variantsTheme;
                        // Every suggestion starts unselected and uses the variants theme.
                        suggests.add(new SuggestValue(text, false, itemTheme));
                        index = nextIndex;
                        variantsTheme = itemTheme;
                    }
                    cachedItems.addAll(suggests);
                }
                String label = variantsKeyValue.getLabel();
                Intrinsics.checkNotNullParameter(label, "title");
                Intrinsics.checkNotNullParameter(cachedItems, "suggests");
                Intrinsics.checkNotNullParameter(variantsTheme, "theme");
                VariantsView variantsView = passPersonVisitInfoV2View.getPersonFIOVariantsView();
                PassVisitInfoCallback passVisitInfoCallback = new PassVisitInfoCallback(passPersonVisitInfoV2View, 2);
                UiExtensionsKt.setTextOrHide(variantsView.getTitle(), label);
                // The suggestion list receives the cached items together with an ActionDispatcher
                // wrapping a PassVisitInfoCallback of kind 2 for this view.
                variantsView.getSuggestList().submit(cachedItems, new ActionDispatcher(variantsView, 21, passVisitInfoCallback), null);
                variantsView.applyTheme(variantsTheme);
                UiExtensionsKt.setRequiredLabel(variantsView.getTitle(), variantsKeyValue.getRequired(), variantsTheme);
                return unit;
            case 2:
                String type = (String) obj;
                int dateFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(type, "type");
                ((Function1) passPersonVisitInfoV2View.getOnClickPassType()).invoke(type);
                // After the type has gone to the view's pass type handler, the end-date field is
                // rebuilt. The refs start with the end-date key, the date hint, an empty value and
                // both flags false.
                Ref.ObjectRef keyRef = new Ref.ObjectRef();
                String keyString = passPersonVisitInfoV2View.getContext().getString(R.string.key_pass_visitor_date_end);
                Intrinsics.checkNotNullExpressionValue(keyString, "getString(...)");
                keyRef.element = keyString;
                Ref.ObjectRef hintRef = new Ref.ObjectRef();
                String hintString = passPersonVisitInfoV2View.getContext().getString(R.string.hint_pass_visitor_date);
                Intrinsics.checkNotNullExpressionValue(hintString, "getString(...)");
                hintRef.element = hintString;
                Ref.ObjectRef valueRef = new Ref.ObjectRef();
                valueRef.element = "";
                Ref.BooleanRef requiredRef = new Ref.BooleanRef();
                Ref.BooleanRef visibleRef = new Ref.BooleanRef();
                // The kind-0 PassVisitCallback writes into these refs when the date-to entry is
                // dispatched. If it does not run, the defaults stay: resource label and hint,
                // empty value, not required, hidden.
                PassPersonVisitInfoV2View.Companion.dispatchKeyValue(valueModel.content, "date-to", new PassVisitCallback(requiredRef, visibleRef, passPersonVisitInfoV2View, keyRef, valueRef, hintRef, 0));
                KeyInputColumnDateView endVisitDateView = passPersonVisitInfoV2View.getEndVisitDateView();
                boolean visible = visibleRef.element;
                // Visible only when the callback found the pass type list temporary.
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(endVisitDateView, visible, visible, 4);
                // The earliest selectable date is set to the moment of this call, each time the
                // field is rebuilt.
                endVisitDateView.setMinDate(new Date());
                endVisitDateView.showActionView();
                endVisitDateView.setOnClickCalendar(new PassPersonActions(passPersonVisitInfoV2View, 2));
                KeyInputColumnView keyInputColumnView = endVisitDateView.getKeyInputColumnView();
                keyInputColumnView.getInput().setHint((CharSequence) hintRef.element);
                String key = (String) keyRef.element;
                String value = (String) valueRef.element;
                Theme dateTheme = valueModel.theme;
                keyInputColumnView.setKeyAndValue(key, value, dateTheme);
                endVisitDateView.setOnInputDate(new ViewActionHandler(10));
                UiExtensionsKt.setRequiredLabel(keyInputColumnView.getKey(), requiredRef.element, dateTheme);
                // The permanent pass type selects pass info visibility mode 1, and every other
                // type selects mode 2.
                if (type.equals(Suggest.PassType.INSTANCE.getPermanent())) {
                    PassPersonVisitInfoV2View.Companion.setPassInfoVisibility(passPersonVisitInfoV2View, 1);
                } else {
                    PassPersonVisitInfoV2View.Companion.setPassInfoVisibility(passPersonVisitInfoV2View, 2);
                }
                return unit;
            default:
                // Default kind: the comment input gets the entry's label, an empty value and no
                // theme, shows the placeholder as its hint, and sends typing to a kind-6
                // PassVisitInfoCallback.
                PassKeyValue commentKeyValue = (PassKeyValue) obj;
                int commentFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(commentKeyValue, "it");
                KeyInputColumnView commentView = passPersonVisitInfoV2View.getCommentKeyInputColumnView();
                commentView.setKeyAndValue(commentKeyValue.getLabel(), "", null);
                commentView.getInput().setHint(commentKeyValue.getPlaceholder());
                commentView.setOnInput(new PassVisitInfoCallback(passPersonVisitInfoV2View, 6));
                UiExtensionsKt.setRequiredLabel(commentView.getKey(), commentKeyValue.getRequired(), valueModel.theme);
                return unit;
        }
    }
}
