/*
 * Function1 whose invoke switches on kind and treats the six captured objects differently in each
 * branch. Kinds 0 and 1 copy a PassKeyValue's label, value, placeholder and required flag into Ref
 * holders owned by the caller, and set a visible flag from whether the person view (kind 0) or the
 * transport view (kind 1) has a temporary pass type; the caller reads the refs after the dispatch.
 * Kind 2 handles a Boolean permission result: true runs a task and starts a document download, and
 * false shows an alert. Any other kind removes a file, matched by id, from a list and rebinds the
 * attachments view.
 */
package pass.ui;

import app.documents.ui.ActionTask;
import app.documents.ui.DocsListPresenter;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import pdf.StoragePermissionListener;
import app.model.File;
import app.model.FileUploaded;
import app.ui.list2.FileAddingDescription;
import dialogs.AlertDialogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView;
import themes.LightTheme;
import themes.Theme;

// Shared callback holding six captured values; kind selects how they are used.
public final class PassVisitCallback implements Function1 {
    /**
     * Chooses the branch in invoke and, with it, the runtime type every captured field must have;
     * wrong types are not caught at construction, only at the casts in invoke.
     */
    public final int kind;
    /**
     * The captured values are untyped and each branch casts them by position; for example, kind 0
     * expects two BooleanRefs, the person view and three ObjectRefs, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object host;
    /**
     * Declared Serializable, so only serializable values fit this slot; the branches store
     * ObjectRef, String or Theme here.
     */
    public final Serializable payload;
    public final Object extra;
    public final Object last;

    public PassVisitCallback(Object first, Object second, Object host, Serializable payload, Object extra, Object last, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.last = last;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Starts false and is set to true only when the pass type list is temporary, so kinds 0
        // and 1 write false in every other case.
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        Object last = this.last;
        Object extra = this.extra;
        Serializable payload = this.payload;
        Object host = this.host;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                boolean required = true;
                Ref.BooleanRef requiredRef = (Ref.BooleanRef) first;
                Ref.BooleanRef visibleRef = (Ref.BooleanRef) second;
                PassPersonVisitInfoV2View personView = (PassPersonVisitInfoV2View) host;
                Ref.ObjectRef labelRef = (Ref.ObjectRef) payload;
                Ref.ObjectRef valueRef = (Ref.ObjectRef) extra;
                Ref.ObjectRef placeholderRef = (Ref.ObjectRef) last;
                PassKeyValue personKeyValue = (PassKeyValue) obj;
                int personFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(personKeyValue, "keyValue");
                // Label and value always overwrite their refs, but the placeholder ref keeps its
                // preset value when the key-value has no placeholder; for example, a null
                // placeholder leaves the hint the caller put there.
                labelRef.element = personKeyValue.getLabel();
                valueRef.element = personKeyValue.getValue();
                String placeholder = personKeyValue.getPlaceholder();
                if (placeholder != null) {
                    placeholderRef.element = placeholder;
                }
                // required starts true and becomes false when the key-value is not required, so
                // the ref ends up equal to getRequired().
                if (!personKeyValue.getRequired()) {
                    required = false;
                }
                requiredRef.element = required;
                // Visibility depends on the view's pass type list, not on the key-value: the field
                // counts as visible only for a temporary pass.
                if (personView.passTypeListView.isTemporary()) {
                    flag = true;
                }
                visibleRef.element = flag;
                return unit;
            // Same steps as kind 0, but applied to the transport view and its pass type list.
            case 1:
                boolean transportRequired = true;
                Ref.BooleanRef transportRequiredRef = (Ref.BooleanRef) first;
                Ref.BooleanRef transportVisibleRef = (Ref.BooleanRef) second;
                PassTransportVisitInfoV2View transportView = (PassTransportVisitInfoV2View) host;
                Ref.ObjectRef transportLabelRef = (Ref.ObjectRef) payload;
                Ref.ObjectRef transportValueRef = (Ref.ObjectRef) extra;
                Ref.ObjectRef transportPlaceholderRef = (Ref.ObjectRef) last;
                PassKeyValue transportKeyValue = (PassKeyValue) obj;
                PassTransportVisitInfoV2View.Companion transportFlags = PassTransportVisitInfoV2View.Companion;
                Intrinsics.checkNotNullParameter(transportKeyValue, "keyValue");
                transportLabelRef.element = transportKeyValue.getLabel();
                transportValueRef.element = transportKeyValue.getValue();
                String transportPlaceholder = transportKeyValue.getPlaceholder();
                if (transportPlaceholder != null) {
                    transportPlaceholderRef.element = transportPlaceholder;
                }
                if (!transportKeyValue.getRequired()) {
                    transportRequired = false;
                }
                transportRequiredRef.element = transportRequired;
                if (transportView.passTypeListView.isTemporary()) {
                    flag = true;
                }
                transportVisibleRef.element = flag;
                return unit;
            case 2:
                ActionTask onGranted = (ActionTask) first;
                DocsListPresenter docsListPresenter = (DocsListPresenter) second;
                androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) host;
                String primaryText = (String) payload;
                String secondaryText = (String) extra;
                String tertiaryText = (String) last;
                // A true result runs the captured task first and then starts the download with the
                // three captured strings; a false result shows an alert instead.
                if (((Boolean) obj).booleanValue()) {
                    onGranted.invoke();
                    docsListPresenter.downloadDocument(screen, primaryText, secondaryText, tertiaryText);
                } else {
                    // The alert uses the activity's current theme when the activity is a
                    // BaseThemeActivity, and a new LightTheme otherwise.
                    Theme currentTheme = screen instanceof BaseThemeActivity ? ((BaseThemeActivity) screen).getAppThemeCurrent() : new LightTheme();
                    String message = screen.getString(R.string.alert_message_permission_write_file);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String actionText = screen.getString(R.string.action_continue);
                    Intrinsics.checkNotNullExpressionValue(actionText, "getString(...)");
                    // Only the message and the action text are given, and the action is handled by
                    // a StoragePermissionListener bound to the same screen.
                    AlertDialogHelper.showAlert(screen, null, message, currentTheme, false, null, null, null, null, null, actionText, new StoragePermissionListener(screen, 1), 504);
                }
                return unit;
            default:
                // Default kind: a linear search for the first FileUploaded whose id equals the
                // given file's id; match is left null when none does.
                ArrayList files = (ArrayList) first;
                GroupFilesAttachmentsWithAddingView attachmentsView = (GroupFilesAttachmentsWithAddingView) second;
                FileAddingDescription fileAddingDescription = (FileAddingDescription) host;
                Theme theme = (Theme) payload;
                Function1 onRemove = (Function1) extra;
                Function0 onAction = (Function0) last;
                File file = (File) obj;
                int state = GroupFilesAttachmentsWithAddingView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(file, "file");
                Iterator it = files.iterator();
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    if (((FileUploaded) match).id == file.id) {
                        break;
                    }
                }
                FileUploaded fileUploaded = (FileUploaded) match;
                // Without a match nothing changes. Otherwise the entry is removed first, the view
                // is rebound with the shorter list and the same handlers, and only then is
                // onRemove given the removed file.
                if (fileUploaded != null) {
                    files.remove(fileUploaded);
                    attachmentsView.bindFiles(files, fileAddingDescription, theme, onRemove, onAction);
                    onRemove.invoke(fileUploaded);
                }
                return unit;
        }
    }
}
