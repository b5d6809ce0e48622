/*
 * Acts as one Kotlin Function1 whose behaviour is chosen by the integer kind fixed at
 * construction, with receiver and argument captured as the branch's context and the invoke
 * parameter as the per-call value. Each branch casts these three values to the types it expects
 * and performs one small UI or data step. Examples include saving support contacts as JSON,
 * building menu tabs, choosing theme colours per flavor, storing session data, writing a
 * downloaded PDF, handling calendar day clicks and mapping error codes to a support action. Any
 * Throwable raised inside a branch reaches the caller unchanged through sneakyThrow.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import account.model.PersonalAccountPresentationModel;

import app.accounts.AccountsPresenter;
import app.accounts.MultiTypeAdapter;
import adapters.SuggestAdapter;

import apartment.ApartmentFragment;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.data.local.models.MenuItem;
import app.selratra.ru.selratra.data.repositories.AuthorizationRepositoryImpl;
import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.SupportingInformation;
import app.selratra.ru.selratra.domain.models.authentication.Authentication;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.domain.models.votes.VoteItem;
import app.votes.VoteAdapter;
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupColumnView;
import app.selratra.ru.selratra.presentation.ui.view.OfferView;
import app.selratra.ru.selratra.presentation.ui.view.PassPermanentTypeInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTypeListView;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import app.selratra.base.BaseMainFragment;
import app.selratra.base.BasePresenter;

import calendar.ActionItem;
import calendar.AttachFileFragment;
import calendar.CalendarDialogFragment;
import calendar.CalendarMode;
import calendar.DateRange;

import collections.SwitchCallback;

import com.google.gson.Gson;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.core.CalendarDay;

import containers.ComponentContainer;

import okhttp3.ResponseBody;

import app.ui.list2.SupportAction;

import app.model.FontWeights;
import app.model.ErrorInfo;

import app.ui.helpers.UiExtensionsKt;

import app.presentation.house.HouseFragment;

import r2.MenuLoadInteractor;

import java.time.LocalDate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;

import presentation.menu.MoreFragment;

import news.details.NewsDetailsFragment;
import news.details.NewsDetailsPresenter;

import organization.OrganizationFragment;

import pdf.PdfDetailsFragment;
import pdf.PdfDetailsPresenter;

import push.PushTokenManager;

import queries.QueryBinder;

import kotlin.jvm.internal.Reflection;

import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment;
import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.LocalErrorView;

import app.selratra.parcel.BinaryActionDispatcher;

import crypto.EncryptedPrefs;
import crypto.EncryptedPrefsEditor;

import android.database.sqlite.SQLiteProgram;

import secure.PreferencesHolder;

import support.TechSupportEmailAction;
import support.SupportPresenter;

import support.SupportInformation;
import supportinfo.SupportContacts;
import supportinfo.AppInfo;

import themes.DarkTheme;
import themes.Theme;

import pass.ui.ContentList;
import pass.ui.ImageGalleryItem;
import pass.ui.ImageItem;
import pass.ui.Link2;
import pass.ui.PassTypeDescriptions;
import pass.ui.ReceiptSummary2;
import pass.ui.SuggestTextColorTask;
import pass.ui.SuggestValue;
import pass.ui.TitledTypes;
import pass.ui.ValueWithLinks;
import pass.ui.VideoCameraPreviewAction;

public final class ActionDispatcher implements Function1 {
  /**
   * Selects the branch in invoke: values 0 to 28 each have their own case, and any other value
   * runs the default news-error branch.
   */
  public final int kind;

  /**
   * The object the branch acts on; its type depends on kind and is cast without a check, so a
   * mismatched value fails with ClassCastException when invoke runs.
   */
  public final Object receiver;

  /**
   * Second captured value, often a callback that the branch calls last; like receiver, its
   * expected type depends on kind.
   */
  public final Object argument;

  /**
   * Captures the context once; the same instance may be invoked many times with different per-call
   * values.
   */
  public ActionDispatcher(Object receiver, int kind, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  /**
   * Most branches return Unit.INSTANCE, but kind 4 returns null, and several branches ignore o
   * entirely.
   */
  @Override
  public final Object invoke(Object o) {
    // Wrapping the whole switch lets every branch throw checked exceptions, such as I/O errors
    // from the PDF copy, without declaring them.
    try {
      switch (kind) {
      case 0: {
        // Converts the SupportingInformation into SupportContacts wrapped with a fresh AppInfo,
        // stores it as JSON under key_support_information, then hands the original object to
        // onSaved.
        Function1 onSaved = (Function1) argument;
        SupportingInformation information = (SupportingInformation) o;
        AppInfo header = new AppInfo();
        String numberPersonalAccount = information.getNumberPersonalAccount();
        String userEmail = information.getUserEmail();
        String nameOrganization = information.getNameOrganization();
        String emailOrganization = information.getEmailOrganization();
        String modelPhone = information.getModelPhone();
        SupportContacts contacts = new SupportContacts(numberPersonalAccount, userEmail, nameOrganization,
            emailOrganization, modelPhone);
        SupportInformation storedInfo = new SupportInformation(header, contacts);
        EncryptedPrefs preferences = PreferencesHolder.preferences;
        // Gson serializes the wrapper and not the incoming object, so the stored JSON has the
        // SupportInformation shape.
        String json = new Gson().toJson(storedInfo);
        EncryptedPrefsEditor editor = (EncryptedPrefsEditor) preferences.edit();
        editor.putString("key_support_information", json);
        editor.apply();
        editor.apply();
        // The callback receives the input object, not the stored copy, and runs only after the
        // editor calls return without throwing.
        onSaved.invoke(information);
        return Unit.INSTANCE;
      }
      case 1: {
        // Turns one MenuItem into a tab and appends Pair(title, fragment) to the captured list, so
        // the list order follows call order.
        Fragment fragment = (Fragment) receiver;
        ArrayList tabs = (ArrayList) argument;
        MenuItem item = (MenuItem) o;
        String title = item.getTitle();
        String id = item.getId();
        String fragmentName;
        // The ids apartment, organization and house map to fixed fragment classes, and any other
        // id falls back to the item's own fragmentName.
        switch (id) {
        case "apartment":
          // FragmentFactory instantiates by class name, so the Kotlin class is resolved to its
          // qualified name.
          fragmentName = Reflection.getOrCreateKotlinClass(ApartmentFragment.class).getQualifiedName();
          break;
        case "organization":
          fragmentName = Reflection.getOrCreateKotlinClass(OrganizationFragment.class).getQualifiedName();
          break;
        case "house":
          fragmentName = Reflection.getOrCreateKotlinClass(HouseFragment.class).getQualifiedName();
          break;
        default:
          fragmentName = item.getFragmentName();
          break;
        }
        // A null name, possible only through the fallback branch, adds no tab.
        if (fragmentName != null) {
          FragmentFactory factory = fragment.getChildFragmentManager().getFragmentFactory();
          // Fails early when the fragment has no context yet.
          ClassLoader classLoader = fragment.requireContext().getClassLoader();
          Fragment tab = factory.instantiate(classLoader, fragmentName);
          // A created fragment that is not a BaseMainFragment is dropped, so the tab list holds
          // only that type.
          if (tab instanceof BaseMainFragment) {
            tabs.add(new Pair(title, tab));
          }
        }
        return Unit.INSTANCE;
      }
      case 2: {
        // Sets the colour only for PIONER and INTERUYUT; for other flavors the ref keeps whatever
        // value the caller put there. It stores a resolved colour int, unlike kind 7, which stores
        // a resource id.
        Ref.IntRef colorRef = (Ref.IntRef) receiver;
        Fragment fragment = (ContainerTabsFragment) argument;
        Flavor flavor = (Flavor) o;
        switch (flavor) {
        case PIONER:
        case INTERUYUT:
          colorRef.element = fragment.requireContext().getColor(R.color.colorDesignSystemTextPrimary);
          break;
        default:
          break;
        }
        return Unit.INSTANCE;
      }
      case 3: {
        // Forwards the captured vote item to the adapter's click callback and ignores the call's
        // own value.
        VoteAdapter adapter = (VoteAdapter) receiver;
        VoteItem item = (VoteItem) argument;
        adapter.onVoteClick.invoke(item);
        return Unit.INSTANCE;
      }
      case 4: {
        // Binds value at QueryBinder.bindIndex on the statement, then lets the binder bind its
        // arguments, and returns null instead of Unit.
        QueryBinder binder = (QueryBinder) receiver;
        String value = (String) argument;
        SQLiteProgram statement = (SQLiteProgram) o;
        statement.bindString(QueryBinder.bindIndex, value);
        binder.bindArguments(statement, value);
        return null;
      }
      case 5: {
        // The sign-in response's token and session id replace the stored ones, and the login is
        // kept because changePassword sends it.
        app.api.SessionStorage session = ((AuthorizationRepositoryImpl) receiver).getSessionRepository();
        Authentication.Response response = (Authentication.Response) o;
        // The login comes from the captured argument, while the token and session id come from the
        // call's response.
        session.setLogin((String) argument);
        session.setToken(response.getToken());
        session.setSessionId(response.getSessionId());
        return Unit.INSTANCE;
      }
      case 6: {
        // Finds the first account whose accountId and organizationId both equal those stored in
        // presenter.prefs and passes it to onFound. For example, with stored ids A and 1, the list
        // [(A,2),(A,1)] yields the second entry.
        Function1 onFound = (Function1) argument;
        AccountsPresenter presenter = (AccountsPresenter) receiver;
        List list = (List) o;
        // A null list throws here, before the callback runs.
        Intrinsics.checkNotNull(list);
        PersonalAccountPresentationModel selected = null;
        // An empty list or a list with no match leaves selected as null, and onFound is still
        // invoked with that null.
        if (!list.isEmpty()) {
          for (Object element : list) {
            PersonalAccountPresentationModel account = (PersonalAccountPresentationModel) element;
            if (Intrinsics.areEqual(account.accountId, presenter.prefs.getAccountId())
                && Intrinsics.areEqual(account.organizationId, presenter.prefs.getOrganizationId())) {
              selected = account;
              break;
            }
          }
        }
        onFound.invoke(selected);
        return Unit.INSTANCE;
      }
      case 7: {
        // Stores a colour resource id for PIONER and INTERUYUT, picking the dark variant when the
        // fragment's theme is a DarkTheme; other flavors leave the ref untouched.
        Ref.IntRef colorRef = (Ref.IntRef) receiver;
        ThemeBindingFragment fragment = (PdfDetailsFragment) argument;
        Flavor flavor = (Flavor) o;
        switch (flavor) {
        case PIONER:
        case INTERUYUT:
          colorRef.element = fragment.getTheme() instanceof DarkTheme ? R.color.colorDesignSystemPrimaryDark
              : R.color.colorDesignSystemPrimary;
          break;
        default:
          break;
        }
        return Unit.INSTANCE;
      }
      case 8: {
        // Copies the downloaded body into file and, only if the copy succeeds, records the file in
        // the presenter and shows it.
        PdfDetailsPresenter presenter = (PdfDetailsPresenter) receiver;
        File file = (File) argument;
        ResponseBody body = (ResponseBody) o;
        // getView may return null, so each view call is guarded, and the view is fetched again
        // after the copy.
        PdfDetailsFragment view = (PdfDetailsFragment) presenter.getView();
        if (view != null) {
          view.showErrorCode(4);
        }
        // The output stream is closed right after a successful copy, and the input stream is
        // closed below.
        InputStream stream = body.byteStream();
        try {
          FileOutputStream output = new FileOutputStream(file);
          try {
            android.support.v4.media.session.a_2.f(stream, output);
          } catch (Throwable error) {
            com.bumptech.glide.c_2.d(output, error);
            throw error;
          }
          output.close();
        } catch (Throwable error) {
          try {
            throw error;
          } finally {
            com.bumptech.glide.c_2.d(stream, error);
          }
        }
        stream.close();
        // The presenter records the file before the view displays it.
        presenter.setPdfFile(file);
        PdfDetailsFragment fileView = (PdfDetailsFragment) presenter.getView();
        if (fileView != null) {
          fileView.showPdf(file);
        }
        return Unit.INSTANCE;
      }
      case 9: {
        // Passes the captured gallery and the clicked image to the view's two-argument click
        // callback.
        ImageGroupColumnView columnView = (ImageGroupColumnView) receiver;
        ImageGalleryItem gallery = (ImageGalleryItem) argument;
        ImageItem image = (ImageItem) o;
        ((kotlin.jvm.functions.Function2) columnView.getOnClickImage()).invoke(gallery, image);
        return Unit.INSTANCE;
      }
      case 10: {
        // Chooses the video camera image background for PIONER and INTERUYUT; other flavors leave
        // the ref as the caller set it.
        Ref.IntRef backgroundRef = (Ref.IntRef) receiver;
        ImageItem image = (ImageItem) argument;
        Flavor flavor = (Flavor) o;
        switch (flavor) {
        case PIONER:
        case INTERUYUT: {
          boolean isDark = image.theme instanceof DarkTheme;
          // An unselected image gets selecting_not in both themes. A selected image gets selecting
          // in a dark theme and selecting_wl_light otherwise.
          int background = R.drawable.background_video_camera_image_selecting_not;
          if (isDark) {
            if (image.isSelected) {
              background = R.drawable.background_video_camera_image_selecting;
            }
          } else if (image.isSelected) {
            background = R.drawable.background_video_camera_image_selecting_wl_light;
          }
          backgroundRef.element = background;
          break;
        }
        default:
          break;
        }
        return Unit.INSTANCE;
      }
      case 11: {
        // o is a Boolean; false applies the empty-preview icon through the captured two-argument
        // adapter, and true does nothing. A null o fails on unboxing.
        BinaryActionDispatcher adapter = (BinaryActionDispatcher) receiver;
        ImageView imageView = (ImageView) argument;
        if (!(Boolean) o) {
          Intrinsics.checkNotNull(imageView);
          adapter.invoke(imageView, R.drawable.ic_video_camera_empty_preview);
        }
        return Unit.INSTANCE;
      }
      case 12: {
        // Same icon as kind 11, but applied on every call with no condition.
        BinaryActionDispatcher adapter = (BinaryActionDispatcher) receiver;
        ImageView imageView = (ImageView) argument;
        Intrinsics.checkNotNull(imageView);
        adapter.invoke(imageView, R.drawable.ic_video_camera_empty_preview);
        return Unit.INSTANCE;
      }
      case 13: {
        // Passes the first link whose name equals the tapped action name to the view's click
        // callback. If no link matches, it throws NoSuchElementException and the callback never
        // runs.
        ValueWithLinks offer = (ValueWithLinks) receiver;
        OfferView offerView = (OfferView) argument;
        String action = (String) o;
        for (Iterator iterator = ((Iterable) offer.links).iterator(); iterator.hasNext();) {
          Link2 offerAction = (Link2) iterator.next();
          if (offerAction.name.equals(action)) {
            ((Function1) offerView.getOnClick()).invoke(offerAction);
            return Unit.INSTANCE;
          }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
      case 14: {
        // Fills the permanent-pass type list with the person-type options in the content's theme,
        // wires selection to a kind-18 handler, and marks the title required according to
        // keyValue.
        ContentList content = (ContentList) receiver;
        PassPermanentTypeInfoView infoView = (PassPermanentTypeInfoView) argument;
        PassKeyValue keyValue = (PassKeyValue) o;
        List<String> list = Suggest.PassTypePermanentPersonType.INSTANCE.getList();
        Theme selectTheme = content.theme;
        TitledTypes value = new TitledTypes(R.string.pass_type_permanent_title_types, null, list, selectTheme);
        PassTypeListView passTypeList = infoView.passTypeList;
        passTypeList.setData(value, new ActionFunction(18, infoView));
        UiExtensionsKt.setRequiredLabel(passTypeList.getTitle(), keyValue.getRequired(), selectTheme);
        return Unit.INSTANCE;
      }
      case 15: {
        // Runs on each brand text change and keeps the field's description shown while its error
        // is shown.
        KeyInputColumnView inputView = (KeyInputColumnView) receiver;
        PassTransportInputInfoView infoView = (PassTransportInputInfoView) argument;
        String searchText = (String) o;
        inputView.setRequireDisplayDescriptionOnInput(inputView.isErrorShown());
        // Visibility is first recomputed from the current suggestions. When brand input handling
        // is allowed, the text is sent with FALSE and the list is forced visible even if that
        // recompute hid it.
        infoView.updateBrandSuggestVisibility(infoView.brandSuggestListView.getContent());
        View brandList = infoView.brandSuggestListView;
        if (infoView.getCanUseOnInputBrand()) {
          infoView.getOnInputBrand().invoke(searchText, Boolean.FALSE);
          if (brandList.getVisibility() != View.VISIBLE) {
            brandList.setVisibility(View.VISIBLE);
          }
        }
        return Unit.INSTANCE;
      }
      case 16: {
        Function1 onSelect = (Function1) argument;
        // Sends the chosen value to onSelect first, then sets the description for the one-time,
        // temporary or permanent type. Any other value leaves the previous description in place.
        PassTypeListView listView = (PassTypeListView) receiver;
        SuggestValue suggest = (SuggestValue) o;
        String value = suggest.value;
        onSelect.invoke(value);
        TextView description = listView.descriptionView;
        Suggest.PassType type = Suggest.PassType.INSTANCE;
        if (Intrinsics.areEqual(value, type.getOneTime())) {
          UiExtensionsKt.setPassTypeDescription(description, PassTypeDescriptions.oneTimeDescription);
        } else if (Intrinsics.areEqual(value, type.getTemporary())) {
          UiExtensionsKt.setPassTypeDescription(description, PassTypeDescriptions.temporaryDescription);
        } else if (Intrinsics.areEqual(value, type.getPermanent())) {
          UiExtensionsKt.setPassTypeDescription(description, PassTypeDescriptions.permanentDescription);
        }
        return Unit.INSTANCE;
      }
      case 17: {
        Function1 onClick = (Function1) argument;
        // Forwards the captured receipt to onClick; the call's value is ignored.
        ReceiptSummary2 receipt = (ReceiptSummary2) receiver;
        onClick.invoke(receipt);
        return Unit.INSTANCE;
      }
      case 18: {
        // Keeps at most one suggestion flagged as selecting: all flags are cleared, then the first
        // item with an equal value is flagged. For example, items a, b and c with a click on b
        // leave only b flagged.
        SuggestListView listView = (SuggestListView) receiver;
        Function1 onSelect = (Function1) argument;
        SuggestValue value = (SuggestValue) o;
        SuggestAdapter adapter = listView.getAdapter();
        Iterable items = adapter.getItems();
        for (Object item : items) {
          ((SuggestValue) item).isSelecting = false;
        }
        SuggestValue selected = null;
        for (Object item : items) {
          if (Intrinsics.areEqual(((SuggestValue) item).value, value.value)) {
            selected = (SuggestValue) item;
            break;
          }
        }
        // If no item matches, nothing stays flagged, but the list is still refreshed and onSelect
        // still receives the clicked value.
        if (selected != null) {
          selected.isSelecting = true;
        }
        // The refresh runs before onSelect, so the list shows the new flag before the caller
        // reacts.
        adapter.notifyDataSetChanged();
        onSelect.invoke(value);
        return Unit.INSTANCE;
      }
      case 19: {
        // Forwards the captured suggestion to the adapter's listener and ignores the call's value.
        MultiTypeAdapter adapter = (MultiTypeAdapter) receiver;
        SuggestValue suggest = (SuggestValue) argument;
        adapter.listener.invoke(suggest);
        return Unit.INSTANCE;
      }
      case 20: {
        // Exactly one of the two captured tasks runs: the first for INTERUYUT and PIONER, the
        // second for every other flavor.
        SuggestTextColorTask brandedTask = (SuggestTextColorTask) receiver;
        SuggestTextColorTask defaultTask = (SuggestTextColorTask) argument;
        Flavor flavor = (Flavor) o;
        switch (flavor) {
        case INTERUYUT:
        case PIONER:
          brandedTask.a();
          break;
        default:
          defaultTask.a();
          break;
        }
        return Unit.INSTANCE;
      }
      case 21: {
        // The error state is cleared before onSelect runs, so the callback can set a new error
        // that stays shown.
        VariantsView variantsView = (VariantsView) receiver;
        Function1 onSelect = (Function1) argument;
        SuggestValue suggest = (SuggestValue) o;
        variantsView.setError(false);
        onSelect.invoke(suggest);
        return Unit.INSTANCE;
      }
      case 22: {
        // Runs the captured action only when loading failed, and makes the preview visible in both
        // cases.
        VideoCameraPreviewAction action = (VideoCameraPreviewAction) receiver;
        ImageView preview = (ImageView) argument;
        boolean isLoaded = (Boolean) o;
        if (!isLoaded) {
          action.invoke();
        }
        UiExtensionsKt.setVisible(preview, true, false, 4);
        return Unit.INSTANCE;
      }
      case 23: {
        // Handles a click on a calendar day: days before the settings' minDate are ignored, RANGE
        // mode edits a begin/end range, and any other mode selects a single day.
        CalendarDialogFragment fragment = (CalendarDialogFragment) receiver;
        ComponentContainer container = (ComponentContainer) argument;
        Date date = fragment.getSettings().minDate;
        CalendarDay day = container.day;
        if (day == null) {
          Intrinsics.throwUninitializedPropertyAccessException("day");
          throw null;
        }
        // The day equal to minDate counts as selectable, because the comparison uses >= 0.
        if (day.getDate().compareTo(CalendarDialogFragment.Companion.toLocalDate2(date)) >= 0) {
          // Only RANGE maps to 0 and every other mode maps to 1.
          int mode = fragment.getSettings().mode == CalendarMode.RANGE ? 0 : 1;
          if (mode == 0) {
            CalendarDay clickedDay = container.day;
            if (clickedDay == null) {
              Intrinsics.throwUninitializedPropertyAccessException("day");
              throw null;
            }
            LocalDate clickedDate = clickedDay.getDate();
            // Range rules: with no begin, the click becomes begin. With begin and no end, an
            // earlier day replaces begin and a later day becomes end. Clicking begin itself
            // changes nothing. With both set, the click starts a new range from that day.
            DateRange range = fragment.selection;
            CalendarDay startDate = range.begin;
            if (startDate != null) {
              if (range.end != null || clickedDate.compareTo(startDate.getDate()) >= 0) {
                if (range.end == null && clickedDate.compareTo(range.begin.getDate()) > 0) {
                  range.end = clickedDay;
                } else if (range.begin != null && range.end != null) {
                  range.end = null;
                  range.begin = clickedDay;
                }
              } else {
                range.begin = clickedDay;
              }
            } else {
              range.begin = clickedDay;
            }
            CalendarView calendarView = fragment.calendarView;
            if (calendarView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("calendarView");
              throw null;
            }
            // A range change can touch many days, so the whole calendar is redrawn.
            calendarView.notifyCalendarChanged();
          } else if (mode == 1) {
            CalendarDay clickedDay = container.day;
            if (clickedDay == null) {
              Intrinsics.throwUninitializedPropertyAccessException("day");
              throw null;
            }
            // yearChangeCallback briefly holds the previously selected day so that both the new
            // and the old day are redrawn, and it is cleared afterwards.
            fragment.yearChangeCallback = fragment.monthChangeCallback;
            fragment.monthChangeCallback = clickedDay;
            CalendarView calendarView = fragment.calendarView;
            if (calendarView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("calendarView");
              throw null;
            }
            calendarView.notifyDayChanged(clickedDay);
            CalendarDay previousDay = fragment.yearChangeCallback;
            if (previousDay != null) {
              CalendarView previousCalendarView = fragment.calendarView;
              if (previousCalendarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                throw null;
              }
              previousCalendarView.notifyDayChanged(previousDay);
            }
            fragment.yearChangeCallback = null;
          } else {
            throw new NoWhenBranchMatchedException();
          }
        }
        return Unit.INSTANCE;
      }
      case 24: {
        // Finds the position of the first action whose id equals the clicked item's id, or -1 when
        // none does. It stores that position as pendingAction and passes it to launchAttachment.
        ArrayList actions = (ArrayList) receiver;
        AttachFileFragment fragment = (AttachFileFragment) argument;
        ActionItem clickedItem = (ActionItem) o;
        int index = -1;
        int position = 0;
        for (Object actionItem : actions) {
          if (Intrinsics.areEqual(((ActionItem) actionItem).id, clickedItem.id)) {
            index = position;
            break;
          }
          position++;
        }
        fragment.pendingAction = index;
        fragment.launchAttachment(index);
        return Unit.INSTANCE;
      }
      case 25: {
        // Hides the error view before passing the call's value to the retry callback.
        GlobalErrorV2View errorView = (GlobalErrorV2View) receiver;
        Function1 onAction = (Function1) argument;
        UiExtensionsKt.setVisible(errorView, false, false, 4);
        onAction.invoke(o);
        return Unit.INSTANCE;
      }
      case 26: {
        // Decides whether a local error gets a support action. Code 10001 or 400 always gets one,
        // while 401, 403 and 422 never do. Any other code gets one only if it lies inside the
        // FontWeights.medium range, ends included, or equals 500.
        ErrorInfo errorInfo = (ErrorInfo) receiver;
        Ref.ObjectRef<SupportAction> actionRef = (Ref.ObjectRef<SupportAction>) argument;
        LocalErrorView localErrorView = (LocalErrorView) o;
        Context context = localErrorView.getContext();
        String supportTitle = context.getString(R.string.local_error_action_support);
        SupportAction supportAction = new SupportAction(supportTitle);
        SupportAction action = null;
        int code = errorInfo.code;
        if (10001 != code) {
          if (code != 401) {
            if (code != 400) {
              if (code != 403 && code != 422) {
                IntRange range = FontWeights.medium;
                if ((range.getFirst() <= code && code <= range.getLast()) || code == 500) {
                  action = supportAction;
                }
              }
            } else {
              action = supportAction;
            }
          }
        } else {
          action = supportAction;
        }
        // The ref is always overwritten, so it holds null when no support action applies; for
        // example, code 401 yields null.
        actionRef.element = action;
        return Unit.INSTANCE;
      }
      case 27: {
        // Runs the request call while holding the manager's monitor, so it cannot overlap other
        // code synchronized on the same manager.
        PushTokenManager manager = (PushTokenManager) receiver;
        com.google.firebase.messaging.n_2 request = (com.google.firebase.messaging.n_2) argument;
        synchronized (manager) {
          request.c();
        }
        return Unit.INSTANCE;
      }
      case 28: {
        // Locates the tapped item by equals with indexOf, giving -1 if absent, then loads the
        // supporting information through the interactor's wrappers. The result goes to
        // safeSubscribe together with a TechSupportEmailAction that carries that index.
        ArrayList actions = (ArrayList) receiver;
        MoreFragment fragment = (MoreFragment) argument;
        ActionItem actionItem = (ActionItem) o;
        int index = actions.indexOf(actionItem);
        SupportPresenter presenter = fragment.techSupportPresenter;
        // Throws if the fragment's presenter has not been assigned yet, before any loading starts.
        if (presenter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("techSupportPresenter");
          throw null;
        }
        MenuLoadInteractor interactor = presenter.informationUseCase;
        presenter.safeSubscribe(
            interactor.wrapObservable(
                interactor.wrapCompletable(interactor.menuRepository.getSupportingInformation())),
            new TechSupportEmailAction(presenter, index), new SwitchCallback(4, presenter));
        return Unit.INSTANCE;
      }
      default: {
        // Handles every kind above 28, and any negative kind: it shows error code 2 on the news
        // view if one is attached, runs the presenter's base error handling, and then calls
        // onError.
        BasePresenter presenter = (NewsDetailsPresenter) receiver;
        Function1 onError = (Function1) argument;
        Throwable error = (Throwable) o;
        NewsDetailsFragment view = (NewsDetailsFragment) presenter.getView();
        if (view != null) {
          view.showErrorCode(2);
        }
        presenter.onBaseError(error);
        onError.invoke(error);
        return Unit.INSTANCE;
      }
      }
    } catch (Throwable thrown) {
      // Rethrows the original Throwable unchanged; the method never returns normally.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fills the same three fields as the first constructor with the parameters in a different order
   * and argument typed as Function1; kind has the same meaning in invoke either way.
   */
  public ActionDispatcher(Function1 argument, int kind, Object receiver) {
    this.kind = kind;
    this.argument = argument;
    this.receiver = receiver;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked, erased cast lets the original Throwable be thrown as is, and the
    // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
