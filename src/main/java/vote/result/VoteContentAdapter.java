/*
 * Drives four unrelated lists from one adapter class, with the mode fixed by whichever constructor
 * runs and stored in viewType. The four Object fields mean something different in each mode, so
 * every method switches on viewType and casts them back. a reports the count, c the per-position
 * code, i builds the holder for the mode and g binds one position. Holders built in i keep a
 * reference to this adapter, and g reads the theme, list and extra back through it. In
 * vote-results and comment modes the list in dataSource starts empty and is filled in place by
 * other code.
 */
package vote.result;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.votes.VoteQuestionResultItem;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionItemView;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionOptionsView;

import views.ViewUtils;
import app.ui.helpers.DateFormats;
import app.ui.list2.CommentActions;
import app.ui.list2.CommentClickListener;
import app.ui.list2.CommentViewHolder;
import app.ui.list2.DispatchClickListener;
import app.ui.list2.FileAttachmentViewHolder2;
import app.ui.list2.MultiplexedCallback;
import app.ui.pinpad.EmptyKeyHolder;
import app.ui.pinpad.KeyHolder;
import app.ui.pinpad.KeyType;
import app.model.Comment;
import app.model.File;
import app.accounts.ClickDispatchListener;
import app.dispatch.ActionFunction;
import app.dispatch.ForwardingConsumer;
import appcontext.AppContext;
import calendar.CallbackDispatcher;
import comments.CommentListener;
import keypad.KeyHolderFactory;
import keypad.BaseKeyHolder;
import pass.ui.MultiTypeAdapter2;
import views.ViewUtils;
import themes.DarkTheme;
import themes.LightTheme;
import themes.Theme;
import collections.a_2;
import vote.display.VoteOptionItem;
import vote.display.VoteResultHandler;

import androidx.recyclerview.widget.RecyclerView;
import b2.m0_2;

import com.google.android.gms.internal.measurement.d5_2;

import kk.n_2;
import kk.t_2;
import kk.u_2;

import qh.b_2;

import rh.i_2;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.pinpad.model.Key;
import ru.selratra.sdk.uikit.view.AvatarView;
import ru.selratra.sdk.uikit.view.CommentView;
import ru.selratra.sdk.uikit.view.FileAttachmentView;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsView;
import ru.selratra.sdk.uikit.view.GroupFilesView;

import app.selratra.util.AppUtils;
import app.selratra.util.ImageLoader;
import app.selratra.util.ImageSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class VoteContentAdapter extends m0_2 {
    // 0: vote question results, 1: pin pad keys, 2: comments, 3: file attachments
    public final int viewType;

    /**
     * Per mode this is a new empty ArrayList for vote results and comments, the Context for the
     * pin pad, and the caller's own file list for attachments; a and g cast it to match.
     */
    public final Object dataSource;
    /**
     * Holds the image-click ActionFunction for vote results, a CallbackDispatcher used as the
     * comment action callback, and the GroupFilesAttachmentsView for attachments; the pin pad
     * constructor leaves it null.
     */
    public Object extra;
    /**
     * Holds the Key list in pin pad mode, the only mode in which a, c and g read items; the other
     * constructors store their listener or callback here.
     */
    public final Object items;
    /**
     * Holds a LightTheme for vote results and attachments, the KeyHolderFactory for the pin pad,
     * and the CommentActions for comments. It is not final, so a different Theme put here is read
     * at the next bind in the vote-result and attachment modes.
     */
    public Object theme;

    /**
     * Pin pad mode: the keys supply both the count and the bound data, and the Context is kept so
     * i can build key holders.
     */
    public VoteContentAdapter(Context context, ArrayList keys) {
        viewType = 1;
        dataSource = context;
        items = keys;
        theme = new KeyHolderFactory(8);
    }

    /**
     * Vote results mode: the list starts empty and VoteResultCallback clears and refills it in
     * place, so this adapter keeps the same list object for its whole life.
     */
    public VoteContentAdapter(LambdaDispatcher fileClickListener, ActionFunction imageClickListener) {
        viewType = 0;
        dataSource = new ArrayList<>();
        items = fileClickListener;
        extra = imageClickListener;
        theme = new LightTheme();
    }

    /**
     * Comment mode: the comment list starts empty; the actions object goes into theme, while each
     * comment's own Theme is what colours its row.
     */
    public VoteContentAdapter(CommentListener listener, CommentActions actions) {
        viewType = 2;
        dataSource = new ArrayList<>();
        extra = new CallbackDispatcher(27);
        items = listener;
        theme = actions;
    }

    /**
     * Attachment mode: the file list is stored as given, not copied, so later changes the caller
     * makes to it are what a and g see.
     */
    public VoteContentAdapter(GroupFilesAttachmentsView groupView, ArrayList files, ForwardingConsumer callback) {
        viewType = 3;
        extra = groupView;
        dataSource = files;
        items = callback;
        theme = new LightTheme();
    }

    /**
     * Only pin pad mode answers with a value of its own, the type code of the Key at that
     * position; every other mode returns what the superclass gives.
     */
    @Override
    public final int c(final int position) {
        switch (viewType) {
            case 0:
                return super.c(position);
            case 1:
                // These codes are the values i compares against 0, -2, -1 and -3 to choose a key
                // layout.
                return ((Key) ((ArrayList) items).get(position)).getType().code;
            case 2:
                return super.c(position);
            case 3:
                return super.c(position);
            default:
                return super.c(position);
        }
    }

    /**
     * Counts items in pin pad mode and dataSource otherwise; attachment mode reaches the default
     * branch, which casts to ArrayList because that constructor stores one.
     */
    @Override
    public final int a() {
        int size;
        switch (viewType) {
            case 0:
                size = ((List) dataSource).size();
                break;
            case 1:
                size = ((ArrayList) items).size();
                break;
            case 2:
                size = ((List) dataSource).size();
                break;
            default:
                size = ((ArrayList) dataSource).size();
                break;
        }
        return size;
    }

    /**
     * Binds one position by mode; each branch casts the holder to the type that i builds for the
     * same mode.
     */
    @Override
    public final void g(final RecyclerView.ViewHolder baseViewHolder, final int position) {
        int mode = viewType;
        Object data = dataSource;
        switch (mode) {
            case 0:
                {
                    VoteResultViewHolder holder = (VoteResultViewHolder) baseViewHolder;
                    VoteQuestionResultItem item = (VoteQuestionResultItem) ((List) data).get(position);
                    View dividerView = holder.dividerView;
                    Intrinsics.checkNotNullParameter(item, "value");
                    // The shown number is one-based: position 0 reads as "1" in the order string
                    // resource.
                    String order = String.valueOf(position + 1);
                    VoteResultQuestionItemView questionView = holder.questionView;
                    VoteContentAdapter adapter = holder.adapter;
                    Theme theme = (Theme) adapter.theme;
                    TextView withoutAnswersText = questionView.descriptionNoDataTV;
                    ImageView questionImage = questionView.imageIV;
                    TextView questionText = questionView.questionTV;
                    TextView orderText = questionView.orderTV;
                    Intrinsics.checkNotNullParameter(theme, "theme");
                    // The theme is copied onto the question view before the options loop, because
                    // every VoteOptionItem takes questionView.theme.
                    questionView.theme = theme;
                    ViewUtils.applyText(orderText, order != null
                            ? questionView.getContext().getString(R.string.vote_question_order_formatted, order) : null);
                    questionText.setText(item.getQuestionResult().getQuestion());
                    // 0 and 8 are View.VISIBLE and View.GONE; the no-answers note shows only for
                    // items flagged as without answers results.
                    withoutAnswersText.setVisibility(item.getWithoutAnswersResults() ? 0 : 8);
                    VoteResultQuestionOptionsView optionsView = questionView.optionsView;
                    // Image taps inside the options list go to the question view through
                    // VoteResultHandler kind 0.
                    optionsView.setOnImageClick(new VoteResultHandler(questionView, 0));
                    Iterable options = item.getOptions();
                    // Presizes to the option count when options is a Collection, else to 10.
                    int capacity = CollectionsKt.collectionSizeOrDefault(options, 10);
                    ArrayList optionItems = new ArrayList<>(capacity);
                    for (VoteQuestionResultItem.Option option : (Iterable<VoteQuestionResultItem.Option>) options) {
                        String optionId = option.getOptionId();
                        // The fraction is scaled to a percent string before parsing, so 0.5
                        // becomes "50.0".
                        String rawPercent = String.valueOf(option.getPercent() * 100);
                        Intrinsics.checkNotNullParameter(rawPercent, "<this>");
                        Number toFloatOrNull;
                        try {
                            // If the string fails the t_2.U check or Float.parseFloat throws,
                            // percent ends up empty and the label is just "%".
                            if (t_2.U(rawPercent)) {
                                toFloatOrNull = Float.parseFloat(rawPercent);
                            } else {
                                toFloatOrNull = null;
                            }
                        } catch (NumberFormatException e) {
                            toFloatOrNull = null;
                        }
                        String percent;
                        if (toFloatOrNull != null) {
                            float floatValue = toFloatOrNull.floatValue();
                            // A zero remainder marks a whole number, printed without decimals:
                            // 50.0 gives "50" and the label "50%".
                            if (Float.valueOf(floatValue % 1).equals(0.0F)) {
                                percent = String.valueOf((int) floatValue);
                            } else {
                                // Other values are formatted with two decimals in the default
                                // locale, so 12.5 first becomes "12.50" where that locale uses a
                                // dot.
                                percent = u_2.a0(String.format("%.2f",
                                        Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1)), ",", ".");
                            }
                            if (percent == null) {
                                percent = "";
                            }
                        } else {
                            percent = "";
                        }
                        // drop a trailing zero of the fraction, e.g. "12.50" -> "12.5"
                        try {
                            // Any exception from these checks is swallowed, leaving percent as
                            // formatted above.
                            if (n_2.g0(percent, ".", false) && percent.length() > 1 && n_2.q0(percent) == '0') {
                                percent = n_2.w0(n_2.j0(percent), percent.length(), percent).toString();
                            }
                        } catch (Exception e) {}
                        String percentLabel = percent + "%";
                        String optionText = option.getOption();
                        String optImage = option.getOptImage();
                        Boolean myAnswer = option.isMyAnswer();
                        // A null isMyAnswer counts as not answered.
                        boolean isMyAnswer = myAnswer != null ? myAnswer.booleanValue() : false;
                        Theme optionTheme = questionView.theme;
                        optionItems.add(new VoteOptionItem(optionId, percentLabel, optionText, optImage, isMyAnswer, optionTheme));
                    }
                    RecyclerView.ViewHolder boundHolder = holder;
                    MultiTypeAdapter2 optionsAdapter = optionsView.optionsAdapter;
                    optionsAdapter.getClass();
                    // The options adapter's own list is cleared and refilled in place, then
                    // notifyItemRangeChanged is called from index 0, so the nested adapter keeps
                    // its list object.
                    List adapterItems = optionsAdapter.values;
                    adapterItems.clear();
                    adapterItems.addAll(optionItems);
                    int lastIndex = d5_2.s(adapterItems);
                    optionsAdapter.notifyItemRangeChanged(0, lastIndex + 1, null);
                    // Options show only when the item has options and is not flagged as without
                    // answers results.
                    optionsView.setVisibility(!item.getOptions().isEmpty() && !item.getWithoutAnswersResults() ? 0 : 8);
                    View filesView = questionView.groupFilesAttachmentsView;
                    int gone = 8;
                    // The files group and the image card are both reset to hidden on every bind,
                    // so a recycled row never keeps the previous question's attachments.
                    filesView.setVisibility(8);
                    View imageContainer = questionView.cardImageCV;
                    imageContainer.setVisibility(8);
                    List<VoteQuestionResultItem.File> files = item.getQuestionResult().getFiles();
                    // Only the first file decides the layout: an image with a URL shows in the
                    // card, any other type with a URL shows the whole file list, and with no files
                    // both stay hidden.
                    if (!files.isEmpty()) {
                        VoteQuestionResultItem.File file = files.get(0);
                        String url = file.getUrl();
                        boolean isImage = AppUtils.isImageExtension(file.getExtensions());
                        int showImage;
                        if (url.length() > 0 && isImage) {
                            showImage = 1;
                        } else {
                            showImage = 0;
                        }
                        imageContainer.setVisibility(showImage != 0 ? 0 : gone);
                        if (showImage != 0) {
                            ImageSource source = ImageSource.PICASSO;
                            ImageLoader.load(questionImage, url, null, 22);
                        }
                        // The click listener is attached even when the card stays hidden, and
                        // carries the first file's URL.
                        questionImage.setOnClickListener(new ClickDispatchListener(questionView, 20, url));
                        if (url.length() > 0 && !isImage) {
                            filesView.setVisibility(0);
                            int filesCapacity = CollectionsKt.collectionSizeOrDefault(files, 10);
                            ArrayList fileItems = new ArrayList<>(filesCapacity);
                            for (VoteQuestionResultItem.File questionFile : files) {
                                String size;
                                try {
                                    // The size text is the server string parsed as a byte count
                                    // and shortened by Formatter.formatShortFileSize; any failure
                                    // falls back to the raw string.
                                    long sizeBytes = Long.parseLong(questionFile.getSize());
                                    BaseApp app = BaseApp.instance;
                                    size = Formatter.formatShortFileSize(AppContext.get(), sizeBytes);
                                    Intrinsics.checkNotNull(size);
                                } catch (Exception e) {
                                    size = questionFile.getSize();
                                }
                                // Unlike the size, this parse is not guarded, so a non-numeric id
                                // throws NumberFormatException out of the bind.
                                long id = Long.parseLong(questionFile.getId());
                                String title = questionFile.getTitle();
                                String extensions = questionFile.getExtensions();
                                String fileUrl = questionFile.getUrl();
                                fileItems.add(new File(id, title, size, extensions, fileUrl));
                            }
                            ArrayList mutableFiles = (ArrayList) CollectionsKt.toMutableList(fileItems);
                            // All files, the first one included, go to the group view with the
                            // question view's theme and VoteResultHandler kind 1 for clicks.
                            GroupFilesView.Companion.updateView(questionView.groupFilesAttachmentsView, null, mutableFiles, questionView.theme,
                                    new VoteResultHandler(questionView, 1));
                        }
                    }
                    Context context = questionView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Colours come from the adapter's theme at bind time: secondary for the order,
                    // primary for the question, tertiary for the no-answers note.
                    int primaryColor = theme.getPrimaryTextColor(context);
                    Context context1 = questionView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                    int secondaryColor = theme.getSecondaryTextColor(context1);
                    Context context2 = questionView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    int tertiaryColor = theme.getTertiaryTextColor(context2);
                    orderText.setTextColor(secondaryColor);
                    questionText.setTextColor(primaryColor);
                    withoutAnswersText.setTextColor(tertiaryColor);
                    // File and image click handlers are rebuilt around this adapter on every bind.
                    questionView.setOnFileClick(new LambdaDispatcher(1, adapter));
                    questionView.setOnImageClick(new ActionFunction(11, adapter));
                    dividerView.setVisibility(position != d5_2.s((List) adapter.dataSource) ? 0 : 8);
                    Theme dividerTheme = (Theme) adapter.theme;
                    Context context3 = boundHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    // The divider colour is read from the adapter's theme using the item view's
                    // context.
                    dividerView.setBackgroundColor(dividerTheme.getDividerColor(context3));
                    return;
                }
            case 1:
                {
                    // The holder binds the key itself; a click listener, ClickDispatchListener
                    // kind 25 on this adapter, is added only for clickable keys.
                    BaseKeyHolder keyHolder = (BaseKeyHolder) baseViewHolder;
                    Key key = (Key) ((ArrayList) items).get(position);
                    keyHolder.bind(key);
                    if (key.isClickable()) {
                        keyHolder.itemView.setOnClickListener(new ClickDispatchListener(this, 25, key));
                    }
                    return;
                }
            case 2:
                {
                    CommentViewHolder holder = (CommentViewHolder) baseViewHolder;
                    List comments = (List) data;
                    // The first comment has no previous one, which later forces its date header to
                    // show.
                    Comment previous = position == 0 ? null : (Comment) comments.get(position - 1);
                    if (position < d5_2.s(comments)) {
                        Comment next = (Comment) comments.get(position + 1);
                    }
                    Comment comment = (Comment) comments.get(position);
                    Intrinsics.checkNotNullParameter(comment, "current");
                    // Colours and bubble backgrounds use the comment's own theme, not the
                    // adapter's theme field, which in this mode holds the CommentActions.
                    Theme theme = comment.theme;
                    String createdAt = comment.dateTime;
                    View itemView = holder.itemView;
                    VoteContentAdapter adapter = holder.listener;
                    itemView.setOnClickListener(new DispatchClickListener(adapter, 1, comment));
                    CommentView commentView = holder.commentView;
                    // extra is the CallbackDispatcher set by the comment constructor; the cast
                    // requires it to be a Function1, or a ClassCastException stops the bind.
                    kotlin.jvm.functions.Function1 onClickActions = (kotlin.jvm.functions.Function1) adapter.extra;
                    a_2 onFileClick = new a_2(9, adapter);
                    int style = CommentView.DEFAULT_STYLE;
                    CallbackDispatcher onCommentClick = new CallbackDispatcher(26);
                    View actionView = commentView.getActionsButton();
                    TextView dateText = commentView.getDateText();
                    TextView timeText = commentView.getTimeText();
                    TextView nameText = commentView.getFioText();
                    TextView messageText = commentView.getMessageText();
                    String text = comment.comment;
                    String initials = "";
                    String authorName = comment.user;
                    Intrinsics.checkNotNullParameter(onClickActions, "onClickActions");
                    String authorType = comment.userType;
                    // The bubble background has four cases: company or other author, each with a
                    // dark variant when the theme is a DarkTheme.
                    int lightBackground = Intrinsics.areEqual(authorType, "company") ? R.drawable.background_comment_message_user
                            : R.drawable.background_comment_message_me;
                    int background = theme instanceof DarkTheme
                            ? Intrinsics.areEqual(authorType, "company") ? R.drawable.background_comment_message_user_dark
                            : R.drawable.background_comment_message_me_dark : lightBackground;
                    commentView.getMessageText().setBackgroundResource(background);
                    // Company comments get no name for initials, so their initials stay empty and
                    // the company icon is shown instead.
                    String avatarName = Intrinsics.areEqual(authorType, "company") ? null : authorName;
                    int citizenColor = Intrinsics.areEqual(authorType, "company") ? R.color.colorDesignSystemPrimary
                            : R.color.colorDesignSystemAccent;
                    // Company authors always get the primary colour; other authors get the accent
                    // colour when appSource is "app_lk_citizen" and gray otherwise. A null
                    // appSource throws here.
                    int avatarColor = !comment.appSource.equals("app_lk_citizen")
                            ? !Intrinsics.areEqual(authorType, "company") ? R.color.colorDesignSystemGray6
                            : R.color.colorDesignSystemPrimary : citizenColor;
                    Number avatarIcon;
                    if (Intrinsics.areEqual(authorType, "company")) {
                        avatarIcon = R.drawable.ic_avatar_company;
                    } else {
                        avatarIcon = null;
                    }
                    AvatarView avatarView = commentView.getAvatar();
                    avatarView.getClass();
                    TextView initialsText = avatarView.initialsText;
                    if (avatarName == null) {
                        avatarName = "";
                    }
                    // initials: first letters of the first two words, else of the first one
                    try {
                        if (avatarName.length() > 0) {
                            initials = String.valueOf(avatarName.charAt(0));
                            List parts = n_2.z0(avatarName, new String[]{" "});
                            // If reading a letter from a part throws, the inner catch falls back
                            // to the first part's letter, and an outer failure keeps the initials
                            // set so far; an empty name leaves them empty.
                            if (parts.size() > 1) {
                                try {
                                    initials = new StringBuilder()
                                            .append(((String) parts.get(0)).charAt(0))
                                            .append(((String) parts.get(1)).charAt(0))
                                            .toString();
                                } catch (Exception e) {
                                    try {
                                        initials = String.valueOf(((String) parts.get(0)).charAt(0));
                                    } catch (Exception e1) {}
                                }
                            }
                        }
                    } catch (Exception e) {}
                    // Locale.ROOT keeps upper-casing independent of the device language, for
                    // example of the Turkish dotted i.
                    String upperInitials = initials.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperInitials, "toUpperCase(...)");
                    initialsText.setText(upperInitials);
                    // The avatar background is a new solid drawable on every bind, with its corner
                    // radius taken from ViewUtils.dpToPx(context, 20).
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(avatarView.getContext().getColor(avatarColor));
                    Context avatarContext = avatarView.getContext();
                    Intrinsics.checkNotNullExpressionValue(avatarContext, "getContext(...)");
                    drawable.setCornerRadius(ViewUtils.dpToPx(avatarContext, 20));
                    avatarView.containerAvatar.setBackground(drawable);
                    ImageView iconView = avatarView.iconView;
                    // The icon is hidden on every bind and shown again only for company authors,
                    // which resets recycled rows.
                    iconView.setVisibility(8);
                    if (avatarIcon != null) {
                        ViewUtils.setVisible(iconView, true, false, 4);
                        iconView.setImageResource(avatarIcon.intValue());
                    }
                    // The date header starts hidden and is shown further down only for the first
                    // comment or the first comment of a new day.
                    dateText.setVisibility(8);
                    nameText.setText(authorName);
                    timeText.setText(DateFormats.formatServerTime(createdAt, "HH:mm"));
                    messageText.setText(text);
                    // An empty comment text hides the message bubble.
                    messageText.setVisibility(text.length() > 0 ? 0 : 8);
                    GroupFilesView.Companion.updateView(commentView.getFiles(), null, comment.files, theme,
                            new ForwardingConsumer(onFileClick, 5));
                    // The actions button stays hidden but still gets a CommentClickListener built
                    // with onClickActions and the comment.
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(new CommentClickListener(onClickActions, comment, 0));
                    commentView.setOnClickListener(new CommentClickListener(onCommentClick, comment, 1));
                    Context context1 = commentView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                    int primaryColor = theme.getPrimaryTextColor(context1);
                    Context context2 = commentView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    int secondaryColor = theme.getSecondaryTextColor(context2);
                    nameText.setTextColor(primaryColor);
                    dateText.setTextColor(secondaryColor);
                    timeText.setTextColor(secondaryColor);
                    messageText.setTextColor(primaryColor);
                    commentView.getFiles().applyTheme(theme);
                    // A new day is found by parsing both timestamps as "dd.MM.yyyy HH:mm" and
                    // comparing them as "dd MMMM yyyy" strings; comments at 09:00 and 18:00 on the
                    // same day give equal strings, so no header. If either parse gives null, no
                    // header is shown.
                    int isFirst = previous == null ? 1 : 0;
                    int isNewDay;
                    if (previous != null) {
                        String previousDate = previous.dateTime;
                        if (previousDate != null) {
                            Date previousDay = DateFormats.parseDate(previousDate, "dd.MM.yyyy HH:mm");
                            Date currentDay = DateFormats.parseDate(createdAt, "dd.MM.yyyy HH:mm");
                            if (previousDay != null && currentDay != null
                                    && !DateFormats.formatDate(previousDay, "dd MMMM yyyy")
                                    .equals(DateFormats.formatDate(currentDay, "dd MMMM yyyy"))) {
                                isNewDay = 1;
                            } else {
                                isNewDay = 0;
                            }
                        } else {
                            isNewDay = 0;
                        }
                    } else {
                        isNewDay = 0;
                    }
                    if (isFirst != 0 || isNewDay != 0) {
                        String day = DateFormats.formatServerTime(createdAt, "dd MMMM yyyy");
                        // An empty formatted day keeps the header hidden.
                        dateText.setVisibility(day.length() > 0 ? 0 : 8);
                        dateText.setText(day);
                    }
                    return;
                }
            default:
                {
                    FileAttachmentViewHolder2 holder2 = (FileAttachmentViewHolder2) baseViewHolder;
                    // Attachment mode reads the file list as an ArrayList and styles the row with
                    // the adapter's theme and the group view held in extra.
                    File file = (File) ((ArrayList) data).get(position);
                    Intrinsics.checkNotNullParameter(file, "file");
                    FileAttachmentView fileView = holder2.fileView;
                    ViewGroup container = fileView.getContainer();
                    Integer padding = 16;
                    Integer zero = 0;
                    ViewUtils.setPadding(container, padding, zero, padding, zero, 16);
                    ViewUtils.setMargins(fileView.getContainer(), zero, 8, null, zero, 4);
                    VoteContentAdapter adapter2 = holder2.adapter;
                    Theme fileTheme = (Theme) adapter2.theme;
                    View groupView = (GroupFilesAttachmentsView) adapter2.extra;
                    // The group view, this file and kind 7 go to FileClickAction, and
                    // MultiplexedCallback kind 3 gets the second callback.
                    fileView.bind(file, fileTheme, new FileClickAction(adapter2, file, groupView, 7),
                            (Function1) new MultiplexedCallback(adapter2, 3, file));
                    Theme containerTheme = (Theme) adapter2.theme;
                    Context context = groupView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The container colour uses the group view's context rather than the row's.
                    fileView.setContainerFileBackgroundColor(containerTheme.getFileContainerColor(context));
                    return;
                }
        }
    }

    /**
     * Creates the holder for the mode held in this.viewType; the parameter with the same name is
     * the per-position code and only matters in pin pad mode.
     */
    @Override
    public final RecyclerView.ViewHolder i(final ViewGroup parent, final int viewType) {
        switch (this.viewType) {
            case 0:
                return new VoteResultViewHolder(this,
                        i_2.b(parent, R.layout.item_vote_question_result, parent, false, "inflate(...)"));
            case 1:
                {
                    KeyHolderFactory keyHolderFactory = (KeyHolderFactory) this.theme;
                    Context context = (Context) this.dataSource;
                    keyHolderFactory.getClass();
                    KeyType digit = KeyType.DIGIT;
                    // Pin pad codes: 0 gets an EmptyKeyHolder with the digit layout, -2 a
                    // KeyHolder with the icon layout, -1 a default KeyHolder, and -3 or any other
                    // code a default EmptyKeyHolder.
                    if (viewType == 0) {
                        return new EmptyKeyHolder(context, R.layout.item_key_digit, parent);
                    }
                    if (viewType == -2) {
                        return new KeyHolder(context, R.layout.item_key_icon, parent);
                    }
                    if (viewType == -1) {
                        return new KeyHolder(context, parent);
                    }
                    if (viewType == -3) {
                        return new EmptyKeyHolder(context, parent);
                    }
                    return new EmptyKeyHolder(context, parent);
                }
            case 2:
                // Comment and attachment holders, like vote result holders, receive this adapter
                // so their bind code can read it back.
                return new CommentViewHolder(this,
                        i_2.b(parent, R.layout.item_comment, parent, false, "inflate(...)"));
            default:
                return new FileAttachmentViewHolder2(this,
                        i_2.b(parent, R.layout.item_file_attachment_2, parent, false, "inflate(...)"));
        }
    }
}
