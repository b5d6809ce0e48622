/*
 * Serves seven list kinds from one class. viewType, fixed by the constructor used, chooses what
 * a() counts, which layout and holder i() creates, and how g() binds a row. The kinds are accounts
 * (0), suggestions (1), selectable action items (2), documents (3), file attachments (4), files
 * (5) and key-value lines (6). host carries the object a kind needs while binding, such as a
 * fragment, a view or a theme, and listener carries the callback. updateItems rewrites items in
 * place and then diffs the old contents against the new.
 */
package app.accounts;

import android.content.Context;
import android.text.format.Formatter;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.FlavorKt;
import app.selratra.ru.selratra.domain.models.document.Document;
import app.selratra.ru.selratra.presentation.ui.view.SuggestView;

import app.dispatch.ActionDispatcher;
import app.dispatch.ActionFunction;
import app.dispatch.DispatchLambda;
import app.dispatch.ForwardingConsumer;

import app.documents.ui.DocsListFragment;
import app.documents.ui.DocumentOrIndexCallback;
import app.documents.ui.FileViewHolder;

import app.selratra.parcel.SwitchClickListener;
import app.selratra.parcel.SwitchTask;

import app.model.File;

import app.ui.helpers.UiExtensionsKt;
import app.ui.list2.AttachmentCallback;
import app.ui.list2.ConfigurableValue;
import app.ui.list2.FileAttachmentViewHolder;
import app.ui.list2.FileClickListener;
import app.ui.list2.KeyValueLineViewHolder;
import app.ui.list2.MultiplexedCallback;
import app.ui.list2.ValueType;

import app.ui.util.ViewUtils;

import account.model.PersonalAccountPresentationModel;

import androidx.recyclerview.widget.RecyclerView;
import b2.m0_2;
import b2.r_2;

import calendar.ActionItem;
import calendar.InputHandler;
import calendar.SelectingItemFragment;
import calendar.ValueViewHolder;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kk.u_2;

import kotlin.NoWhenBranchMatchedException;

import pass.ui.DiffCallback;
import pass.ui.SuggestTextColorTask;
import pass.ui.SuggestValue;
import pass.ui.SuggestViewHolder;
import pass.ui.ViewActionHandler;

import themes.DarkTheme;
import themes.LightTheme;
import themes.Theme;

import ru.selratra.sdk.uikit.view.FileAttachmentView;
import ru.selratra.sdk.uikit.view.FileIconView;
import ru.selratra.sdk.uikit.view.FileView;
import ru.selratra.sdk.uikit.view.GroupFileAttachmentView;
import ru.selratra.sdk.uikit.view.KeyValueLineListView;
import ru.selratra.sdk.uikit.view.KeyValueLineView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class MultiTypeAdapter extends m0_2 {
    /**
     * Its type follows viewType: 0 AccountsBottomSheetDialogFragment, 1 ArrayList, 2
     * SelectingItemFragment, 3 DocsListFragment, 4 GroupFileAttachmentView, 5 Theme, 6
     * KeyValueLineListView. g() casts it for kinds 0, 2, 4, 5 and 6, so any other object there
     * fails with ClassCastException.
     */
    public Object host;
    /**
     * Final, so updateItems keeps the same list object and rewrites its contents; for kinds 5 and
     * 6 it is the caller's own ArrayList, which therefore changes too.
     */
    public final List items;
    /**
     * For kind 6, a null value here means rows get no click handling.
     */
    public kotlin.jvm.functions.Function1 listener;
    /**
     * Set once by each constructor and never changed; a(), i(), g() and updateItems all branch on
     * it.
     */
    public final int viewType;

    /**
     * Kind 5 uses the caller's list directly; host starts as a LightTheme, which g() applies to
     * each file view.
     */
    public MultiTypeAdapter(ArrayList arrayList, ForwardingConsumer forwardingConsumer) {
        this.viewType = 5;
        this.items = arrayList;
        this.listener = forwardingConsumer;
        this.host = new LightTheme();
    }

    /**
     * Kind 0 starts with an empty list that updateItems fills; the dialog fragment in host
     * supplies theme colours while binding.
     */
    public MultiTypeAdapter(AccountsBottomSheetDialogFragment accountsBottomSheetDialogFragment, ActionFunction actionFunction) {
        this.viewType = 0;
        ArrayList arrayList = new ArrayList();
        this.host = accountsBottomSheetDialogFragment;
        this.items = arrayList;
        this.listener = actionFunction;
    }

    /**
     * Every kind reports the size of items. Kinds 5 and 6 cast it to ArrayList, which holds
     * because those constructors take one.
     */
    @Override
    public final int a() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * The requested view type argument is ignored, since all rows of one adapter share one kind.
     * Kind 2 picks its layout from the host fragment's displayType: ordinal 0 gives
     * item_selecting_value_line, 1 gives item_selecting_value, and anything else throws
     * NoWhenBranchMatchedException. g() branches on the same ordinal.
     */
    @Override
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int i2) {
        switch (this.viewType) {
            case 0:
                return new AccountViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_account, viewGroup, false, "inflate(...)"));
            case 1:
                return new SuggestViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_suggest, viewGroup, false, "inflate(...)"));
            case 2:
                int ordinal = ((SelectingItemFragment) this.host).getArgs().displayType.ordinal();
                int layoutId;
                if (ordinal == 0) {
                    layoutId = R.layout.item_selecting_value_line;
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    layoutId = R.layout.item_selecting_value;
                }
                return new ValueViewHolder(this, rh.i_2.b(viewGroup, layoutId, viewGroup, false, "inflate(...)"));
            case 3:
                return new FileViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_doc, viewGroup, false, "inflate(...)"));
            case 4:
                return new FileAttachmentViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_file_attachment, viewGroup, false, "inflate(...)"));
            case 5:
                return new app.ui.list2.FileViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_file, viewGroup, false, "inflate(...)"));
            default:
                return new KeyValueLineViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_key_value_line, viewGroup, false, "inflate(...)"));
        }
    }

    @Override
    public final void g(RecyclerView.ViewHolder baseViewHolder, int i2) {
        // Only the key-value branch assigns this; it stays null when that adapter has no listener.
        SwitchTask switchTask = null;
        List list = this.items;
        switch (this.viewType) {
            case 0:
                AccountViewHolder accountViewHolder = (AccountViewHolder) baseViewHolder;
                PersonalAccountPresentationModel personalAccountPresentationModel = (PersonalAccountPresentationModel) list.get(i2);
                Intrinsics.checkNotNullParameter(personalAccountPresentationModel, "value");
                TextView textView = accountViewHolder.titleText;
                // The row title is the address; the account name is shown through the
                // account_number_formatted string.
                textView.setText(personalAccountPresentationModel.address);
                TextView textView2 = accountViewHolder.descriptionText;
                View view = accountViewHolder.itemView;
                textView2.setText(view.getContext().getString(R.string.account_number_formatted, personalAccountPresentationModel.accountName));
                TextView textView3 = accountViewHolder.description2Text;
                UiExtensionsKt.setTextOrHide(textView3, personalAccountPresentationModel.organizationName);
                MultiTypeAdapter multiTypeAdapter = accountViewHolder.adapter;
                AccountsBottomSheetDialogFragment accountsBottomSheetDialogFragment = (AccountsBottomSheetDialogFragment) multiTypeAdapter.host;
                view.setOnClickListener(new ClickDispatchListener(multiTypeAdapter, 0, personalAccountPresentationModel));
                // Both branches set a colour, so a recycled holder never keeps an earlier row's
                // highlight. Selected rows take the selection colour from the host fragment's
                // theme.
                accountViewHolder.containerAccount.setBackgroundColor(personalAccountPresentationModel.selected ? accountsBottomSheetDialogFragment.getComponent().theme.getSelectionBackgroundColor(accountsBottomSheetDialogFragment.requireContext()) : view.getContext().getColor(android.R.color.transparent));
                int x5 = accountsBottomSheetDialogFragment.getComponent().theme.getPrimaryTextColor(accountsBottomSheetDialogFragment.requireContext());
                int B = accountsBottomSheetDialogFragment.getComponent().theme.getSecondaryTextColor(accountsBottomSheetDialogFragment.requireContext());
                textView.setTextColor(x5);
                textView2.setTextColor(B);
                textView3.setTextColor(B);
                return;
            case 1:
                SuggestViewHolder suggestViewHolder = (SuggestViewHolder) baseViewHolder;
                SuggestValue suggestValue = (SuggestValue) list.get(i2);
                Intrinsics.checkNotNullParameter(suggestValue, "value");
                SuggestView suggestView = suggestViewHolder.suggestView;
                MultiTypeAdapter multiTypeAdapter2 = suggestViewHolder.listener;
                // One dispatcher is shared by the value text and the container, so a tap on either
                // reports the same suggestion.
                ActionDispatcher actionDispatcher = new ActionDispatcher(multiTypeAdapter2, 19, suggestValue);
                suggestView.getClass();
                suggestView.value = suggestValue;
                TextView textView4 = suggestView.getValueView();
                textView4.setText(suggestValue.value);
                Iterator it = d5_2.D(new View[]{textView4, suggestView.getContainer()}).iterator();
                while (it.hasNext()) {
                    ((View) it.next()).setOnClickListener(new ClickDispatchListener(actionDispatcher, 14, suggestValue));
                }
                Theme theme = suggestValue.theme;
                Intrinsics.checkNotNullParameter(theme, "theme");
                // Two colour tasks, variants 0 and 1, over the same view and theme are handed to
                // FlavorKt.withBaseApp and withWhiteLabels, and the choice of which takes effect
                // is made there.
                SuggestTextColorTask suggestTextColorTask = new SuggestTextColorTask(suggestView, theme, 0);
                SuggestTextColorTask suggestTextColorTask2 = new SuggestTextColorTask(suggestView, theme, 1);
                FlavorKt.withBaseApp((kotlin.jvm.functions.Function0) new DispatchLambda(12, suggestTextColorTask));
                FlavorKt.withWhiteLabels(new ActionDispatcher(suggestTextColorTask2, 20, suggestTextColorTask));
                return;
            case 2:
                ValueViewHolder valueViewHolder = (ValueViewHolder) baseViewHolder;
                ActionItem actionItem = (ActionItem) list.get(i2);
                Intrinsics.checkNotNullParameter(actionItem, "value");
                // isSelecting drives the highlight and, in the value layout, also the text colour.
                boolean r3 = actionItem.isSelecting;
                TextView textView5 = valueViewHolder.valueView;
                MultiTypeAdapter multiTypeAdapter3 = valueViewHolder.adapter;
                SelectingItemFragment selectingItemFragment = (SelectingItemFragment) multiTypeAdapter3.host;
                textView5.setText(actionItem.text);
                int ordinal = selectingItemFragment.getArgs().displayType.ordinal();
                if (ordinal == 0) {
                    Integer num = actionItem.iconRightResId;
                    Integer num2 = actionItem.iconResId;
                    Theme theme2 = selectingItemFragment.getArgs().theme;
                    Context context = textView5.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    textView5.setTextColor(theme2.getPrimaryTextColor(context));
                    textView5.setBackgroundColor(valueViewHolder.itemView.getContext().getColor(r3 ? R.color.selectingItemLineColorBackgroundSelection : android.R.color.transparent));
                    // Clearing first removes icons left from an earlier row before the current
                    // ones are set; a missing icon id is passed as 0.
                    UiExtensionsKt.clearCompoundDrawables(textView5);
                    UiExtensionsKt.setCompoundDrawablesIntrinsic(textView5, num2 != null ? num2.intValue() : 0, num != null ? num.intValue() : 0);
                    // The padding is 16 dp only when at least one icon exists: with both ids null
                    // it is 0, and with either present it is dpToPx(16).
                    int dpToPx = (num == null && num2 == null) ? 0 : UiExtensionsKt.dpToPx(textView5.getContext(), 16);
                    textView5.setCompoundDrawablePadding(dpToPx);
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Text colour and background come from isSelecting crossed with whether the
                    // theme is a DarkTheme. For example, a selecting item in a dark theme gets
                    // selectingItemColorTextValueSelectionDark and
                    // background_selecting_item_selection_dark.
                    int i3 = selectingItemFragment.getArgs().theme instanceof DarkTheme ? R.color.selectingItemColorTextValueSelectionDark : R.color.selectingItemColorTextValueSelecting;
                    int i4 = selectingItemFragment.getArgs().theme instanceof DarkTheme ? R.color.selectingItemColorTextValueDark : R.color.selectingItemColorTextValue;
                    textView5.setTextColor(textView5.getContext().getColor(!r3 ? i4 : i3));
                    textView5.setBackgroundResource(r3 ? selectingItemFragment.getArgs().theme instanceof DarkTheme ? R.drawable.background_selecting_item_selection_dark : R.drawable.background_selecting_item_selection : selectingItemFragment.getArgs().theme instanceof DarkTheme ? R.drawable.background_selecting_item_dark : R.drawable.background_selecting_item);
                }
                textView5.setOnClickListener(new ClickDispatchListener(multiTypeAdapter3, 17, actionItem));
                return;
            case 3:
                FileViewHolder fileViewHolder = (FileViewHolder) baseViewHolder;
                Document document = (Document) list.get(i2);
                FileIconView fileIconView = fileViewHolder.fileIconView;
                TextView textView6 = fileViewHolder.descriptionView;
                Intrinsics.checkNotNullParameter(document, "value");
                View view2 = fileViewHolder.itemView;
                MultiTypeAdapter multiTypeAdapter4 = fileViewHolder.owner;
                TextView textView7 = fileViewHolder.titleView;
                UiExtensionsKt.setTextOrHide(textView7, document.getTitle());
                textView7.setTextColor(fileViewHolder.titleColor);
                String str = null;
                // If reading or formatting the size throws, str stays null, and that null is what
                // setTextOrHide receives for the description.
                try {
                    long size = document.getSize();
                    str = Formatter.formatShortFileSize(ViewUtils.getAppInstance(), size);
                } catch (Exception unused) {
                }
                UiExtensionsKt.setTextOrHide(textView6, str);
                textView6.setTextColor(fileViewHolder.descriptionColor);
                // getExtensionFromMimeType returns null for an unknown MIME type, and that null
                // goes to bind unchanged.
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(document.getMimeType());
                fileIconView.bind(extension, null);
                fileIconView.applyTheme(fileViewHolder.theme);
                view2.setOnClickListener(new ClickDispatchListener(multiTypeAdapter4, 23, document));
                return;
            case 4:
                FileAttachmentViewHolder fileAttachmentViewHolder = (FileAttachmentViewHolder) baseViewHolder;
                File file2 = (File) list.get(i2);
                Intrinsics.checkNotNullParameter(file2, "file");
                FileAttachmentView fileAttachmentView = fileAttachmentViewHolder.attachmentView;
                MultiTypeAdapter multiTypeAdapter5 = fileAttachmentViewHolder.attachmentItem;
                GroupFileAttachmentView groupFileAttachmentView = (GroupFileAttachmentView) multiTypeAdapter5.host;
                // The theme and the first callback come from the hosting GroupFileAttachmentView;
                // the second callback pairs this adapter with the bound file.
                fileAttachmentView.bind(file2, groupFileAttachmentView.getTheme(), new AttachmentCallback(groupFileAttachmentView, 1), (kotlin.jvm.functions.Function1) new MultiplexedCallback(multiTypeAdapter5, 2, file2));
                return;
            case 5:
                app.ui.list2.FileViewHolder fileViewHolder2 = (app.ui.list2.FileViewHolder) baseViewHolder;
                File file22 = (File) ((ArrayList) list).get(i2);
                Intrinsics.checkNotNullParameter(file22, "file");
                FileView fileView = fileViewHolder2.fileView;
                MultiTypeAdapter multiTypeAdapter6 = fileViewHolder2.presenter;
                MultiplexedCallback multiplexedCallback = new MultiplexedCallback(multiTypeAdapter6, 4, file22);
                fileView.getClass();
                TextView textView8 = fileView.getTitleView();
                String str3 = file22.title;
                textView8.setText(str3);
                UiExtensionsKt.setTextOrHide(fileView.getPrimaryDescriptionView(), file22.size);
                // The extension is taken from the title, starting at the index r0 returns. When
                // that gives an empty string, the extension MimeTypeMap finds in the URL is used
                // instead, and a0 is applied before the icon is bound.
                String substring = str3.substring(kk.n_2.r0(str3, ".", 0, 6));
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                if (substring.length() == 0) {
                    substring = MimeTypeMap.getFileExtensionFromUrl(file22.url);
                    Intrinsics.checkNotNullExpressionValue(substring, "getFileExtensionFromUrl(...)");
                }
                fileView.getViewFileIcon().bind(u_2.a0(substring, ".", ""), null);
                fileView.getContainer().setOnClickListener(new FileClickListener(multiplexedCallback, file22, 2));
                // One optional value sets equal left and right padding in dp; when it is null, no
                // padding call is made.
                Number number = file22.uiDecoration.paddingHorizontal;
                if (number != null) {
                    int intValue = number.intValue();
                    UiExtensionsKt.setPaddingsDp(fileView.getContainer(), Integer.valueOf(intValue), null, Integer.valueOf(intValue), null);
                }
                // host must be a Theme here, as the kind 5 constructor sets it.
                fileView.applyTheme((Theme) multiTypeAdapter6.host);
                return;
            default:
                KeyValueLineViewHolder keyValueLineViewHolder = (KeyValueLineViewHolder) baseViewHolder;
                // Maps a value type to a Linkify mask, which is used at the end of binding.
                Map map = (Map) keyValueLineViewHolder.contactItems;
                ConfigurableValue configurableValue = (ConfigurableValue) ((ArrayList) list).get(i2);
                KeyValueLineView keyValueLineView = keyValueLineViewHolder.keyValueView;
                Intrinsics.checkNotNullParameter(configurableValue, "value");
                ValueType valueType = configurableValue.type;
                Theme theme3 = configurableValue.theme;
                MultiTypeAdapter multiTypeAdapter7 = keyValueLineViewHolder.presenter;
                // A listener makes the row clickable; without one, the container only gets a
                // transparent background.
                if (multiTypeAdapter7.listener != null) {
                    switchTask = new SwitchTask(multiTypeAdapter7, 28, configurableValue);
                }
                String str4 = configurableValue.key;
                String str5 = configurableValue.value;
                boolean z5 = configurableValue.hasChevron;
                View view3 = keyValueLineView.getContainer();
                TextView textView9 = keyValueLineView.getKey();
                TextView textView10 = keyValueLineView.getValue();
                Intrinsics.checkNotNullParameter(theme3, "theme");
                UiExtensionsKt.setTextOrHide(textView9, str4);
                UiExtensionsKt.setTextOrHide(textView10, str5);
                View view4 = keyValueLineView.getChevron();
                // 0 and 8 are View.VISIBLE and View.GONE.
                view4.setVisibility(z5 ? 0 : 8);
                if (switchTask != null) {
                    view3.setForeground(keyValueLineView.getContext().getDrawable(R.drawable.ripple_default));
                    // The key, value, chevron and container all route taps to the same SwitchTask,
                    // so the whole row reacts alike.
                    Iterator it2 = d5_2.D(new View[]{textView9, textView10, view4, view3}).iterator();
                    while (it2.hasNext()) {
                        ((View) it2.next()).setOnClickListener(new SwitchClickListener(21, switchTask));
                    }
                } else {
                    view3.setBackgroundColor(keyValueLineView.getContext().getColor(android.R.color.transparent));
                }
                keyValueLineView.applyTheme(theme3);
                Number number2 = configurableValue.keyMaxWidth;
                if (number2 != null) {
                    int intValue2 = number2.intValue();
                    Intrinsics.checkNotNullParameter(textView9, "it");
                    // setMaxWidth takes pixels, so keyMaxWidth is applied as pixels, while the
                    // paddings go through setPaddingsDp.
                    textView9.setMaxWidth(intValue2);
                }
                Number number3 = configurableValue.containerPaddingsVertical;
                if (number3 != null) {
                    int intValue3 = number3.intValue();
                    Intrinsics.checkNotNullParameter(view3, "it");
                    // The same value is used for top and bottom padding; left and right are passed
                    // as null.
                    UiExtensionsKt.setPaddingsDp(view3, null, Integer.valueOf(intValue3), null, Integer.valueOf(intValue3));
                }
                keyValueLineView.applyTheme(theme3);
                // Light themes always set the key colour, picking the disabled or normal resource.
                // Other themes change it only for disabled items, using the theme's disabled
                // colour with the host list view's context, and otherwise keep what applyTheme
                // set.
                if (theme3 instanceof LightTheme) {
                    keyValueLineView.setKeyColor(!configurableValue.isEnable ? R.color.colorKeyDisable : R.color.colorKey);
                } else if (!configurableValue.isEnable) {
                    View view5 = (KeyValueLineListView) multiTypeAdapter7.host;
                    Intrinsics.checkNotNullParameter(textView9, "it");
                    Context context2 = view5.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    textView9.setTextColor(theme3.getDisabledTextColor(context2));
                }
                // Links are added only when the holder's map has an entry for this value type,
                // with the mapped number as the Linkify mask.
                if (map.keySet().contains(valueType)) {
                    Linkify.addLinks(textView10, ((Number) MapsKt.getValue(map, valueType)).intValue());
                    return;
                }
                return;
        }
    }

    /**
     * Snapshots the current rows, replaces the contents of items with the given list, then passes
     * old and new to a DiffCallback, wraps it with r_2.c and calls a with this adapter. The
     * DiffCallback variant is 7 for kind 2 and 10 for the rest, and only kind 2 null-checks the
     * argument.
     */
    public void updateItems(List list) {
        switch (this.viewType) {
            case 2: {
                Intrinsics.checkNotNullParameter(list, "list");
                // The copy has to be taken before clear, or the diff would compare the new rows
                // with themselves.
                ArrayList oldItems = new ArrayList<>();
                List currentItems = this.items;
                oldItems.addAll(currentItems);
                currentItems.clear();
                currentItems.addAll(list);
                r_2.c(new DiffCallback(oldItems, currentItems, 7)).a(this);
                return;
            }
            default: {
                ArrayList oldItems = new ArrayList<>();
                List currentItems = this.items;
                oldItems.addAll(currentItems);
                currentItems.clear();
                currentItems.addAll(list);
                r_2.c(new DiffCallback(oldItems, currentItems, 10)).a(this);
                return;
            }
        }
    }

    /**
     * Kind 6 uses the caller's ArrayList directly; a null listener leaves rows without click
     * handling.
     */
    public MultiTypeAdapter(KeyValueLineListView keyValueLineListView, ArrayList arrayList, qh.b_2 listener) {
        this.viewType = 6;
        this.host = keyValueLineListView;
        this.items = arrayList;
        this.listener = listener;
    }

    /**
     * Kind 4 starts empty; the group view in host provides the theme and callback used in binding.
     */
    public MultiTypeAdapter(GroupFileAttachmentView groupFileAttachmentView, AttachmentCallback attachmentCallback) {
        this.viewType = 4;
        ArrayList arrayList = new ArrayList();
        this.host = groupFileAttachmentView;
        this.items = arrayList;
        this.listener = attachmentCallback;
    }

    /**
     * Kind 1 gets an empty ArrayList as host, which a(), i() and g() never read for this kind, and
     * a ViewActionHandler as listener.
     */
    public MultiTypeAdapter() {
        this.viewType = 1;
        ArrayList arrayList = new ArrayList();
        ViewActionHandler viewActionHandler = new ViewActionHandler(28);
        this.items = arrayList;
        this.listener = viewActionHandler;
        this.host = new ArrayList();
    }

    /**
     * Kind 3 keeps the fragment in host, but binding takes its owner, theme and colours from the
     * holder.
     */
    public MultiTypeAdapter(DocsListFragment docsListFragment, DocumentOrIndexCallback documentOrIndexCallback) {
        this.viewType = 3;
        ArrayList arrayList = new ArrayList();
        this.host = docsListFragment;
        this.items = arrayList;
        this.listener = documentOrIndexCallback;
    }

    /**
     * Kind 2: i() and g() read displayType and theme from this fragment's args.
     */
    public MultiTypeAdapter(SelectingItemFragment selectingItemFragment, InputHandler inputHandler) {
        this.viewType = 2;
        ArrayList arrayList = new ArrayList();
        this.host = selectingItemFragment;
        this.items = arrayList;
        this.listener = inputHandler;
    }
}
