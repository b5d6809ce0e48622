/*
 * Bundles many unrelated deferred actions behind one Function0. The type given at construction
 * picks a branch in invoke, and every branch except type 2 casts target to the class it needs, so
 * a type must be paired with a target of that class or a ClassCastException follows. Side-effect
 * branches return Unit.INSTANCE. The others act as suppliers, returning a UUID string, a fragment
 * argument, an AppComponent, a link color, SharedPreferences or a list of resource roots. Any
 * Throwable from a branch, checked ones included, leaves invoke unchanged through rethrow.
 */
package profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import actions.DefaultAction;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.FlavorKt;
import app.selratra.ru.selratra.fcm.FcmUtilsKt;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;

import appcontext.AppContext;

import appeal.form.AppealDetailsFragment;

import app.selratra.base.BaseSupportFragment;
import app.selratra.base.EmptySessionCallback3;

import videocamera2.VideoCameraDetailsAction;

import videocamera.CamerasTabsFragment;

import com.google.android.material.textfield.TextInputLayout;

import components.DaggerComponent;

import heartbeat.ConfigSupplier;

import data.DataModule;

import app.screens2.FragmentDetailsRequestBinding;

import deleting.DeletingPresenter;

import descriptors.AppComponent;

import app.presentation.house.HouseFragment;
import app.presentation.house.CacheKey;
import app.presentation.house.HouseCallback;

import ids.IdGenerator;

import r2.MenuLoadInteractor;
import r2.NotificationInteractor;
import r2.PromoInteractor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.login.LoginPresenter;
import app.login.LoginView;

import marketplace.ChoosingAccountArg;
import marketplace.MainCategoriesFragment;
import marketplace.MarketplaceContainerFragment;
import marketplace.MarketplacePresenter;

import core.AppModule;

import news.LoadNewsAction;
import news.NewsPageCallback;
import news.NewsPresenter;

import app.ui.list2.ActionDescription;

import notifications.list.NotificationResultHandler;
import notifications.list.NotificationsPresenter;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

import organization.OrganizationFragment;
import organization.OrganizationPresenter;
import organization.OrganizationResultHandler;

import quadator.QuadaTorFragment;
import quadator.QuadaTorPresenter;

import meters.CameraPermissionAction;

import callbacks.ReceiptsFragment;
import callbacks.ReceiptsPresenter;

import app.request.feedback.RequestArg;

import app.request.feedback.DetailsRequestFragment;
import app.request.feedback.RequestDetailsPresenter;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.LocalErrorView;
import ru.selratra.sdk.uikit.view.LoginCredentialsView;
import ru.selratra.sdk.uikit.view.NewsItemListView;

import settings.SettingsPresenter;

import app.secure.SecurePrefs;

import themes.DarkTheme;
import themes.Theme;

import apptheme.AppThemeSettingsFragment;

import views.ViewUtils;

import app.selratra.util.AppUtils;
import app.selratra.util.FlavorColorUpdater;
import kotlin.collections.CollectionsKt;

public final class TaskRunner implements Function0 {
    /**
     * Types 0 to 27 have their own cases; any other value runs the request-details branch at the
     * end.
     */
    public final int type;
    /**
     * Not null-checked here; each branch casts it to its own class before use.
     */
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.type) {
                case 0:
                    Object obj = this.target;
                    // Nothing happens when the presenter has no attached view.
                    ProfileFragment profileFragment = (ProfileFragment) ((ProfilePresenter) obj).getView();
                    if (profileFragment != null) {
                        ((BaseSupportFragment) profileFragment).goToLoginScreen();
                    }
                    return Unit.INSTANCE;
                case 1:
                    CacheKey housePresenter = ((HouseFragment) this.target).getPresenter();
                    // House state 1 is set before subscribing, so the view changes before any
                    // result arrives. HouseCallback 0 and 1 receive the outcome.
                    housePresenter.changeState(1);
                    MenuLoadInteractor houseInteractor = housePresenter.repository;
                    housePresenter.safeSubscribe(houseInteractor.wrapObservable(houseInteractor.wrapCompletable(houseInteractor.menuRepository.getHouseInformation())), new HouseCallback(housePresenter, 0), new HouseCallback(housePresenter, 1));
                    return Unit.INSTANCE;
                case 2:
                    // Acts as a constant supplier that returns the target itself, null included.
                    return this.target;
                case 3:
                    Http2Connection http2Connection = (Http2Connection) this.target;
                    http2Connection.getClass();
                    try {
                        // Sends an HTTP/2 ping that is not an acknowledgement. A write failure
                        // closes the whole connection with PROTOCOL_ERROR passed for both error
                        // codes and the IOException attached.
                        http2Connection.getWriter().ping(false, 2, 0);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        http2Connection.close$okhttp(errorCode, errorCode, e);
                    }
                    return Unit.INSTANCE;
                case 4:
                    LocalErrorView localErrorView = (LocalErrorView) this.target;
                    long errorViewState = LocalErrorView.AnimateDuration;
                    localErrorView.close();
                    return Unit.INSTANCE;
                case 5:
                    Iterable inputs = ((LoginCredentialsView) this.target).inputs;
                    // inputs behaves like an unset late-initialised property: reading it before
                    // assignment throws UninitializedPropertyAccessException instead of yielding
                    // null.
                    if (inputs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputs");
                        throw null;
                    }
                    // Turns off the error display on every TextInputLayout; an empty collection
                    // leaves nothing to do.
                    Iterator it = inputs.iterator();
                    while (it.hasNext()) {
                        ((TextInputLayout) it.next()).setErrorEnabled(false);
                    }
                    return Unit.INSTANCE;
                case 6:
                    LoadNewsAction loadNewsAction = (LoadNewsAction) this.target;
                    NewsItemListView.Companion newsViewState = NewsItemListView.Companion;
                    loadNewsAction.invoke();
                    return Unit.INSTANCE;
                case 7:
                    NewsPresenter newsPresenter = (NewsPresenter) this.target;
                    // Loading state 5 is set before the request. The page offset is read at the
                    // moment of invoking, so the request targets whatever page the presenter
                    // currently points at. NewsPageCallback 2 and 3 take the result.
                    newsPresenter.setLoadingState(5);
                    PromoInteractor promoInteractor = newsPresenter.newsUseCase;
                    int offset = newsPresenter.page.getOffset();
                    newsPresenter.safeSubscribe(promoInteractor.wrapObservable(promoInteractor.wrapCompletable(promoInteractor.promoRepository.getListFromPage(offset))), new NewsPageCallback(newsPresenter, 2), new NewsPageCallback(newsPresenter, 3));
                    return Unit.INSTANCE;
                case 8:
                    ((IdGenerator) this.target).getClass();
                    // Each call produces a new random UUID in its standard 36-character text form,
                    // so no id is ever reused by this branch.
                    UUID randomUUID = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID(...)");
                    String uuid = randomUUID.toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    return uuid;
                case 9:
                    ReceiptsFragment receiptsFragment = (ReceiptsFragment) this.target;
                    // Connectivity is checked first, then the presenter loads the annual receipts.
                    receiptsFragment.checkInternetConnection();
                    ((ReceiptsPresenter) receiptsFragment.getPresenter()).loadAnnualReceipts();
                    return Unit.INSTANCE;
                case 10:
                    Bundle marketplaceArgs = ((MarketplaceContainerFragment) this.target).getArguments();
                    // Returns null when the fragment has no arguments bundle. Otherwise it returns
                    // the value stored under arg_value, which is itself null when that key is
                    // absent.
                    if (marketplaceArgs != null) {
                        return (ChoosingAccountArg) marketplaceArgs.getParcelable("arg_value");
                    }
                    return null;
                case 11:
                    MainCategoriesFragment categoriesFragment = (MainCategoriesFragment) this.target;
                    // Connectivity is checked before the presenter reloads its categories.
                    categoriesFragment.checkInternetConnection();
                    MarketplacePresenter marketplacePresenter = categoriesFragment.getPresenter();
                    int idleState = MarketplacePresenter.STATE_IDLE;
                    marketplacePresenter.loadCategories(true, 1);
                    return Unit.INSTANCE;
                case 12:
                    NotificationsPresenter notificationsPresenter = (NotificationsPresenter) this.target;
                    BaseApp baseApp = BaseApp.instance;
                    String token = FcmUtilsKt.getFCMToken(AppContext.getContext());
                    // A missing FCM token becomes the empty string, so the pushes request is still
                    // sent instead of carrying null.
                    if (token == null) {
                        token = "";
                    }
                    // View state 5 is set before subscribing, and the page offset is read now.
                    // NotificationResultHandler 2 and 3 take the result.
                    notificationsPresenter.setViewState(5);
                    NotificationInteractor notificationInteractor = notificationsPresenter.notificationsUseCase;
                    int pushesOffset = notificationsPresenter.page.getOffset();
                    notificationInteractor.getClass();
                    notificationsPresenter.safeSubscribe(notificationInteractor.wrapObservable(notificationInteractor.wrapCompletable(notificationInteractor.notificationRepository.getPushesFromPage(token, pushesOffset))), new NotificationResultHandler(notificationsPresenter, 2), new NotificationResultHandler(notificationsPresenter, 3));
                    return Unit.INSTANCE;
                case 13:
                    // Leaves the screen only when both the view and its activity are still
                    // present; a detached fragment makes this a no-op.
                    AppealDetailsFragment appealDetailsFragment = (AppealDetailsFragment) ((DeletingPresenter) this.target).getView();
                    if (appealDetailsFragment != null) {
                        FragmentActivity activity = appealDetailsFragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                    return Unit.INSTANCE;
                case 14:
                    OrganizationPresenter organizationPresenter = ((OrganizationFragment) this.target).getPresenter();
                    // State 1 is set before the organization information request.
                    // OrganizationResultHandler 0 and 1 receive the outcome.
                    organizationPresenter.setState(1);
                    MenuLoadInteractor organizationInteractor = organizationPresenter.interactor;
                    organizationPresenter.safeSubscribe(organizationInteractor.wrapObservable(organizationInteractor.wrapCompletable(organizationInteractor.menuRepository.getOrganizationInformation())), new OrganizationResultHandler(organizationPresenter, 0), new OrganizationResultHandler(organizationPresenter, 1));
                    return Unit.INSTANCE;
                case 15:
                    QuadaTorFragment paidFragment = (QuadaTorFragment) this.target;
                    paidFragment.checkInternetConnection();
                    QuadaTorPresenter paidPresenter = (QuadaTorPresenter) paidFragment.getPresenter();
                    // The EmptySessionCallback3 state is shown on the attached view, if any,
                    // before load is called.
                    QuadaTorFragment quadaTorFragment = (QuadaTorFragment) paidPresenter.getView();
                    if (quadaTorFragment != null) {
                        quadaTorFragment.showState(EmptySessionCallback3.INSTANCE);
                    }
                    paidPresenter.load();
                    return Unit.INSTANCE;
                case 16:
                    ((SettingsPresenter) this.target).setViewState(4);
                    return Unit.INSTANCE;
                case 17:
                    LoginPresenter loginPresenter = (LoginPresenter) this.target;
                    LoginView loginView = (LoginView) loginPresenter.getView();
                    if (loginView != null) {
                        ((LoginActivity) loginView).showProgress(false);
                    }
                    // The view is fetched and null-checked again for navigation. When a view is
                    // attached, MainActivity is started and LoginActivity finished, so Back does
                    // not return to the login screen.
                    LoginView navigatingView = (LoginView) loginPresenter.getView();
                    if (navigatingView != null) {
                        LoginActivity loginActivity = (LoginActivity) navigatingView;
                        loginActivity.startActivity(new Intent(loginActivity, (Class<?>) MainActivity.class));
                        loginActivity.finish();
                    }
                    return Unit.INSTANCE;
                case 18:
                    ((CameraPermissionAction) this.target).invoke();
                    return Unit.INSTANCE;
                case 19:
                    ((AppThemeSettingsFragment) this.target).requireActivity().onBackPressed();
                    return Unit.INSTANCE;
                case 20:
                    // Same lookup as type 10, but the Parcelable is returned without a cast.
                    Bundle camerasArgs = ((CamerasTabsFragment) this.target).getArguments();
                    if (camerasArgs != null) {
                        return camerasArgs.getParcelable("arg_value");
                    }
                    return null;
                case 21:
                    BaseApp application = (BaseApp) this.target;
                    BaseApp appInstance = BaseApp.instance;
                    // The application context, not the BaseApp itself, goes into the AppComponent
                    // together with freshly built modules, so each call builds a new component.
                    Context applicationContext = application.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return new AppComponent(new DataModule(), new ConfigSupplier(5), new DaggerComponent(4), new AppModule(5), applicationContext);
                case 22:
                    Theme theme = (Theme) this.target;
                    Lazy priceFormatter = AppUtils.PRICE_FORMATTER;
                    // The fallback is white for a DarkTheme and a dark color for any other theme.
                    // It is passed both to getLinkColor and to the updater.
                    String fallbackColor = theme instanceof DarkTheme ? "#FFFFFF" : "#1C1D22";
                    // The color is held in a Ref shared with the FlavorColorUpdater passed to
                    // withWhiteLabels. Whatever the Ref holds after that call is the returned
                    // string.
                    Ref.ObjectRef linkColor = new Ref.ObjectRef();
                    linkColor.element = AppUtils.getLinkColor(theme, fallbackColor);
                    FlavorKt.withWhiteLabels(new FlavorColorUpdater(linkColor, fallbackColor, theme, 1));
                    return (String) linkColor.element;
                case 23:
                    ((VideoCameraDetailsAction) this.target).invoke();
                    return Unit.INSTANCE;
                case 24:
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) this.target;
                    ClassLoader classLoader = ob.d0_2.classLoader(resourceFileSystem);
                    FileSystem fileSystem = ob.d0_2.systemFileSystem(resourceFileSystem);
                    // Directory roots: each URL for the empty resource name that uses the file
                    // protocol becomes a pair of the system file system and that directory's path.
                    // URLs with other protocols are skipped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    ArrayList<URL> resourceList = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(resourceList, "list(...)");
                    Iterator directoryUrls = resourceList.iterator();
                    ArrayList directoryRoots = new ArrayList();
                    while (directoryUrls.hasNext()) {
                        URL url = (URL) directoryUrls.next();
                        Intrinsics.checkNotNull(url);
                        Pair root = null;
                        if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            URI uri = url.toURI();
                            Path directoryPath = Path.get(new File(uri));
                            root = new Pair(fileSystem, directoryPath);
                        }
                        if (root != null) {
                            directoryRoots.add(root);
                        }
                    }
                    // Jar roots: each META-INF/MANIFEST.MF URL that passes the jar:file: check
                    // below is opened as a zip file system and paired with that file system's
                    // root.
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(manifests, "getResources(...)");
                    ArrayList<URL> manifestList = Collections.list(manifests);
                    Intrinsics.checkNotNullExpressionValue(manifestList, "list(...)");
                    Iterator manifestUrls = manifestList.iterator();
                    ArrayList jarRoots = new ArrayList();
                    while (manifestUrls.hasNext()) {
                        URL manifestUrl = (URL) manifestUrls.next();
                        Intrinsics.checkNotNull(manifestUrl);
                        String urlString = manifestUrl.toString();
                        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                        Pair jarRoot = null;
                        if (kk.u_2.d0(urlString, "jar:file:", false)) {
                            // A result of -1 skips this URL. Otherwise the text from index 4 up to
                            // this index names the jar file.
                            int separatorIndex = kk.n_2.r0(urlString, "!", 0, 6);
                            if (separatorIndex != -1) {
                                String jarSeparator = Path.DIRECTORY_SEPARATOR;
                                // Index 4 drops the first four characters. For example,
                                // jar:file:/x.jar!/META-INF/MANIFEST.MF gives file:/x.jar when
                                // separatorIndex is at the '!'.
                                String jarUri = urlString.substring(4, separatorIndex);
                                Intrinsics.checkNotNullExpressionValue(jarUri, "substring(...)");
                                URI jarFileUri = URI.create(jarUri);
                                Path zipPath = Path.get(new File(jarFileUri));
                                // The handle stays open through the whole parse and is closed on
                                // both the success and the failure path below.
                                FileHandle fileHandle = fileSystem.openReadOnly(zipPath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // The end record takes at least 22 bytes, so its latest
                                    // possible start is size minus 22. For a 1,000-byte file the
                                    // scan starts at offset 978.
                                    long scanOffset = fileHandle.size() - 22;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileHandle.size());
                                    }
                                    // The scan goes back at most 65,536 bytes further, enough to
                                    // pass a trailing archive comment of up to 65,535 bytes. For
                                    // the 1,000-byte file, stopOffset is max(978 - 65536, 0) = 0,
                                    // so offsets 978 down to 0 are tried.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    u1.e_2 eocdRecord = null;
                                    int commentByteCount = 0;
                                    // Scan backwards for the end of central directory record.
                                    do {
                                        // Each tried offset opens its own buffered source and
                                        // closes it in finally, so no source outlives one attempt.
                                        BufferedSource source = Okio.buffer(fileHandle.source(scanOffset));
                                        try {
                                            if (source.readIntLe() == 101010256) {
                                                int diskNumber = source.readShortLe() & 0xffff;
                                                int diskWithCentralDirectory = source.readShortLe() & 0xffff;
                                                long entryCount = source.readShortLe() & 0xffff;
                                                long totalEntryCount = source.readShortLe() & 0xffff;
                                                // Differing entry counts or a non-zero disk number
                                                // mean a multi-disk archive, which is rejected.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the 4-byte central directory size; only the
                                                // offset that follows is used.
                                                source.skip(4L);
                                                // Masking with 0xffffffffL reads the offset as
                                                // unsigned 32 bits, so values of 2^31 and above stay
                                                // positive.
                                                long centralDirectoryOffset = source.readIntLe() & 0xffffffffL;
                                                commentByteCount = source.readShortLe() & 0xffff;
                                                eocdRecord = new u1.e_2(commentByteCount, entryCount, centralDirectoryOffset);
                                                // Consumes the comment bytes; the text itself is
                                                // discarded.
                                                source.readUtf8(commentByteCount);
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        if (eocdRecord != null) {
                                            break;
                                        }
                                        // Moves one byte earlier. The loop ends once an end record
                                        // is found or scanOffset drops below stopOffset.
                                        scanOffset += -1L;
                                    } while (scanOffset >= stopOffset);
                                    if (eocdRecord == null) {
                                        throw new IOException("not a zip: end of central directory signature not found");
                                    }
                                    // A ZIP64 locator, when present, occupies the 20 bytes just
                                    // before the end record; with scanOffset 978 it would start at
                                    // 958. A locatorOffset of 0 or less skips this check.
                                    long locatorOffset = scanOffset - 20;
                                    if (locatorOffset > 0L) {
                                        BufferedSource locatorSource = Okio.buffer(fileHandle.source(locatorOffset));
                                        try {
                                            if (locatorSource.readIntLe() == 117853008) {
                                                int diskWithZip64Record = locatorSource.readIntLe();
                                                long zip64RecordOffset = locatorSource.readLongLe();
                                                // The locator's total disk count must be 1 and its
                                                // disk number 0; otherwise the archive is treated as
                                                // spanned.
                                                if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource zip64Source = Okio.buffer(fileHandle.source(zip64RecordOffset));
                                                u1.e_2 zip64Record;
                                                try {
                                                    int signature = zip64Source.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + "0x" + Integer.toString(101075792, 16) + " but was " + "0x" + Integer.toString(signature, 16));
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields that follow the signature.
                                                    zip64Source.skip(12L);
                                                    int zip64DiskNumber = zip64Source.readIntLe();
                                                    int zip64DiskWithCentralDirectory = zip64Source.readIntLe();
                                                    long zip64EntryCount = zip64Source.readLongLe();
                                                    // As with the 32-bit record, the two entry counts
                                                    // must match and both disk numbers must be 0.
                                                    if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte central directory size to reach
                                                    // the 64-bit central directory offset.
                                                    zip64Source.skip(8L);
                                                    zip64Record = new u1.e_2(commentByteCount, zip64EntryCount, zip64Source.readLongLe());
                                                } catch (Throwable e) {
                                                    try {
                                                        zip64Source.close();
                                                    } catch (Throwable closeError) {
                                                        kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                                    }
                                                    throw e;
                                                }
                                                zip64Source.close();
                                                // The 64-bit entry count and offset replace the
                                                // 32-bit record, keeping the comment length read
                                                // from the 32-bit one.
                                                eocdRecord = zip64Record;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                locatorSource.close();
                                            } catch (Throwable closeError) {
                                                kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                            }
                                            throw e;
                                        }
                                        locatorSource.close();
                                    }
                                    ArrayList entries = new ArrayList();
                                    // Reads exactly the recorded number of entries, starting at
                                    // the central directory offset. Each entry's local header must
                                    // lie before that offset, or the archive is rejected.
                                    BufferedSource centralDirectory = Okio.buffer(fileHandle.source(eocdRecord.b));
                                    try {
                                        long entryTotal = eocdRecord.a;
                                        for (long entryNumber = 0L; entryNumber < entryTotal; entryNumber += 1L) {
                                            ZipEntry entry = ZipFilesKt.readEntry(centralDirectory);
                                            if (entry.getOffset() >= eocdRecord.b) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            Path rootPath = ob.d0_2.root();
                                            // Only entries accepted by this check are kept for the
                                            // index.
                                            if (ob.d0_2.g(entry.getCanonicalPath())) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            centralDirectory.close();
                                        } catch (Throwable closeError) {
                                            kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                        }
                                        throw e;
                                    }
                                    centralDirectory.close();
                                    // The kept entries become the map handed to ZipFileSystem
                                    // together with the jar path and the system file system.
                                    java.util.Map entriesByPath = ob.d0_2.buildIndex(entries);
                                    zipFileSystem = new ZipFileSystem(zipPath, fileSystem, entriesByPath, null);
                                } catch (Throwable e) {
                                    // On parse failure the handle is closed, with close errors
                                    // suppressed onto the original, which is rethrown. One bad jar
                                    // therefore fails this whole branch instead of being skipped.
                                    if (fileHandle != null) {
                                        try {
                                            fileHandle.close();
                                        } catch (Throwable closeError) {
                                            kotlin.ExceptionsKt.addSuppressed(e, closeError);
                                        }
                                    }
                                    throw e;
                                }
                                try {
                                    // After a successful parse the index is already built, so an
                                    // error while closing the handle is ignored.
                                    fileHandle.close();
                                } catch (Throwable ignored) {
                                }
                                jarRoot = new Pair(zipFileSystem, ob.d0_2.root());
                            }
                        }
                        if (jarRoot != null) {
                            jarRoots.add(jarRoot);
                        }
                    }
                    // Directory roots come first, then jar roots, each in the order the class
                    // loader returned them.
                    return CollectionsKt.plus(directoryRoots, jarRoots);
                case 25:
                    // Mode 0 is Context.MODE_PRIVATE; the preferences file name is fixed.
                    return ((SecurePrefs) this.target).context.getSharedPreferences("prefs", 0);
                case 26:
                    Bundle requestArgs = ((DetailsRequestFragment) this.target).getArguments();
                    if (requestArgs != null) {
                        // Same lookup as type 10, with the value cast to RequestArg.
                        return (RequestArg) requestArgs.getParcelable("arg_value");
                    }
                    return null;
                case 27:
                    // Hides the notification view; the default branch below installs this type as
                    // the notification's dismiss action.
                    ViewUtils.setNotificationVisible((AppNotificationView) this.target, false, false, 6);
                    return Unit.INSTANCE;
                default:
                    RequestDetailsPresenter detailsPresenter = (RequestDetailsPresenter) this.target;
                    // State 4 is set first; the rest needs an attached view.
                    detailsPresenter.setState(4);
                    DetailsRequestFragment detailsRequestFragment = (DetailsRequestFragment) detailsPresenter.getView();
                    if (detailsRequestFragment != null) {
                        // Reloads the details for the id held in the top bar state, through the
                        // fragment's own presenter.
                        RequestDetailsPresenter.loadDetails(detailsRequestFragment.getPresenter(), detailsRequestFragment.getTopBarState().id);
                        FragmentDetailsRequestBinding fragmentDetailsRequestBinding = detailsRequestFragment.binding;
                        if (fragmentDetailsRequestBinding != null) {
                            AppNotificationView appNotificationView = fragmentDetailsRequestBinding.appNotificationView;
                            ViewUtils.setNotificationVisible(appNotificationView, true, false, 6);
                            String message = detailsRequestFragment.getString(R.string.request_sent_rating);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            Integer icon = R.drawable.ic_notification_rating;
                            // The icon tint follows the theme: the dark variant for a DarkTheme,
                            // the regular one otherwise.
                            Integer iconColor = detailsRequestFragment.resolveStartTheme() instanceof DarkTheme ? R.color.appNotificationColorIconDark : R.color.appNotificationColorIcon;
                            ActionDescription notificationModel = new ActionDescription(icon, message, null, null, null, iconColor, 92);
                            // Dismissing reuses this class: type 27 hides the same notification
                            // view.
                            TaskRunner hideAction = new TaskRunner(27, appNotificationView);
                            appNotificationView.bindNotification(notificationModel, new DefaultAction(25), hideAction);
                            return Unit.INSTANCE;
                        }
                        // A null binding throws UninitializedPropertyAccessException, as an unset
                        // late-initialised property would.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's need for
            // a terminating statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original Throwable is thrown as it
        // is, neither wrapped nor replaced.
        throw (T) thrown;
    }
}
