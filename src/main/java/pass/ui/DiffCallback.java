/*
 * Answers size and equality questions about an old and a new list of one item kind, through four
 * overrides of r_2's methods. The type chosen at construction fixes the branch every method takes:
 * types 0 to 12 cover different item classes, and type 13 covers account models, whose lists are
 * stored swapped. g and h give the new and old sizes, a compares whole items at an old position
 * and a new position, and b compares the same pair by id for some kinds and as whole items for the
 * rest.
 */
package pass.ui;

import java.util.ArrayList;
import java.util.List;

import app.model.Comment;
import app.model.File;
import app.ui.list2.NewsItem2;
import app.ui.list2.NotificationItem2;
import account.model.PersonalAccountPresentationModel;
import b2.r_2;
import calendar.ActionItem;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.pinpad.model.Key;

public final class DiffCallback extends r_2 {
    /**
     * Maps to item classes as 0 ImageGalleryItem, 1 and 2 ImageItem, 3 DetailedCardItem, 4
     * MenuItemValue, 5 ValueItem, 6 ContentGroup, 7 ActionItem, 8 Key, 9 Comment, 10 File, 11
     * NewsItem2, 12 NotificationItem2; the default branches read PersonalAccountPresentationModel
     * and assume the swapped storage that only type 13 sets up.
     */
    public final int type;
    /**
     * For types 0 to 12 this always holds the ArrayList argument, which is what lets h, a and b
     * cast it; for type 13 it holds the plain List argument, and the default branches never cast
     * it.
     */
    public final List oldList;
    public final List newList;

    /**
     * Fixed to type 8, the Key lists; only the new list is null-checked, so a null old list is
     * stored and throws NullPointerException when first read.
     */
    public DiffCallback(ArrayList arrayList, ArrayList list) {
        this.type = 8;
        Intrinsics.checkNotNullParameter(list, "newList");
        this.oldList = arrayList;
        this.newList = list;
    }

    /**
     * Every type other than 13 stores the lists as given and checks only the new one for null;
     * type 13 checks both and stores them swapped.
     */
    public DiffCallback(ArrayList arrayList, List list, int i) {
        this.type = i;
        switch (i) {
            case 13:
                // The account lists are stored swapped; the callbacks read them the other way round.
                Intrinsics.checkNotNullParameter(arrayList, "oldAccounts");
                Intrinsics.checkNotNullParameter(list, "newAccounts");
                // With oldAccounts [A, B] and newAccounts [C], newList holds [A, B] and oldList
                // holds [C]; g then returns oldList.size() = 1 and h returns newList.size() = 2.
                this.newList = arrayList;
                this.oldList = list;
                return;
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 11:
            case 12:
            default:
                Intrinsics.checkNotNullParameter(list, "newList");
                this.oldList = arrayList;
                this.newList = list;
                return;
            case 3:
            case 6:
            case 9:
            case 10:
                Intrinsics.checkNotNullParameter(list, "newList");
                this.oldList = arrayList;
                this.newList = list;
                return;
        }
    }

    /**
     * Returns the new list's size: types 0 to 12 read newList, while the default reads oldList,
     * which holds the new accounts after the constructor's swap.
     */
    @Override
    public final int g() {
        switch (this.type) {
            case 0:
                return this.newList.size();
            case 1:
                return this.newList.size();
            case 2:
                return this.newList.size();
            case 3:
                return this.newList.size();
            case 4:
                return this.newList.size();
            case 5:
                return this.newList.size();
            case 6:
                return this.newList.size();
            case 7:
                return this.newList.size();
            case 8:
                return this.newList.size();
            case 9:
                return this.newList.size();
            case 10:
                return this.newList.size();
            case 11:
                return this.newList.size();
            case 12:
                return this.newList.size();
            default:
                return this.oldList.size();
        }
    }

    /**
     * Returns the old list's size: types 0 to 12 read oldList, while the default reads newList,
     * which holds the old accounts for type 13.
     */
    @Override
    public final int h() {
        switch (this.type) {
            case 0:
                return ((ArrayList) this.oldList).size();
            case 1:
                return ((ArrayList) this.oldList).size();
            case 2:
                return ((ArrayList) this.oldList).size();
            case 3:
                return ((ArrayList) this.oldList).size();
            case 4:
                return ((ArrayList) this.oldList).size();
            case 5:
                return ((ArrayList) this.oldList).size();
            case 6:
                return ((ArrayList) this.oldList).size();
            case 7:
                return ((ArrayList) this.oldList).size();
            case 8:
                return ((ArrayList) this.oldList).size();
            case 9:
                return ((ArrayList) this.oldList).size();
            case 10:
                return ((ArrayList) this.oldList).size();
            case 11:
                return ((ArrayList) this.oldList).size();
            case 12:
                return ((ArrayList) this.oldList).size();
            default:
                return this.newList.size();
        }
    }

    /**
     * Compares the item at old position i with the item at new position i2 as whole values through
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on the
     * first; an item of the wrong class or an index outside either list throws.
     */
    @Override
    public final boolean a(int i, int i2) {
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual((ImageGalleryItem) ((ArrayList) this.oldList).get(i), (ImageGalleryItem) this.newList.get(i2));
            case 1:
                return Intrinsics.areEqual((ImageItem) ((ArrayList) this.oldList).get(i), (ImageItem) this.newList.get(i2));
            case 2:
                return Intrinsics.areEqual((ImageItem) ((ArrayList) this.oldList).get(i), (ImageItem) this.newList.get(i2));
            case 3:
                return Intrinsics.areEqual((DetailedCardItem) ((ArrayList) this.oldList).get(i), (DetailedCardItem) this.newList.get(i2));
            case 4:
                return Intrinsics.areEqual((MenuItemValue) ((ArrayList) this.oldList).get(i), (MenuItemValue) this.newList.get(i2));
            case 5:
                return Intrinsics.areEqual((ValueItem) ((ArrayList) this.oldList).get(i), (ValueItem) this.newList.get(i2));
            case 6:
                return Intrinsics.areEqual((ContentGroup) ((ArrayList) this.oldList).get(i), (ContentGroup) this.newList.get(i2));
            case 7:
                return Intrinsics.areEqual((ActionItem) ((ArrayList) this.oldList).get(i), (ActionItem) this.newList.get(i2));
            case 8:
                return Intrinsics.areEqual((Key) ((ArrayList) this.oldList).get(i), (Key) this.newList.get(i2));
            case 9:
                return Intrinsics.areEqual((Comment) ((ArrayList) this.oldList).get(i), (Comment) this.newList.get(i2));
            case 10:
                return Intrinsics.areEqual((File) ((ArrayList) this.oldList).get(i), (File) this.newList.get(i2));
            case 11:
                return Intrinsics.areEqual((NewsItem2) ((ArrayList) this.oldList).get(i), (NewsItem2) this.newList.get(i2));
            case 12:
                return Intrinsics.areEqual((NotificationItem2) ((ArrayList) this.oldList).get(i), (NotificationItem2) this.newList.get(i2));
            default:
                // newList.get(i) is the old account and oldList.get(i2) the new one, so i still
                // indexes the old list and i2 the new list, as in the other branches.
                return Intrinsics.areEqual(this.newList.get(i), this.oldList.get(i2));
        }
    }

    /**
     * Takes the same old position i and new position i2 as a, but kinds 3, 4, 5, 6 and 10 compare
     * only their id fields, so two items with one id match here even where a reports a difference;
     * the other kinds compare whole items as a does.
     */
    @Override
    public final boolean b(int i, int i2) {
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual((ImageGalleryItem) ((ArrayList) this.oldList).get(i), (ImageGalleryItem) this.newList.get(i2));
            case 1:
                return Intrinsics.areEqual((ImageItem) ((ArrayList) this.oldList).get(i), (ImageItem) this.newList.get(i2));
            case 2:
                return Intrinsics.areEqual((ImageItem) ((ArrayList) this.oldList).get(i), (ImageItem) this.newList.get(i2));
            case 3:
                DetailedCardItem detailedCardItem = (DetailedCardItem) ((ArrayList) this.oldList).get(i);
                DetailedCardItem detailedCardItem2 = (DetailedCardItem) this.newList.get(i2);
                return Intrinsics.areEqual(detailedCardItem.id, detailedCardItem2.id);
            case 4:
                MenuItemValue menuItemValue = (MenuItemValue) ((ArrayList) this.oldList).get(i);
                MenuItemValue menuItemValue2 = (MenuItemValue) this.newList.get(i2);
                return Intrinsics.areEqual(menuItemValue.id, menuItemValue2.id);
            case 5:
                ValueItem valueItem = (ValueItem) ((ArrayList) this.oldList).get(i);
                ValueItem valueItem2 = (ValueItem) this.newList.get(i2);
                return Intrinsics.areEqual(valueItem.id, valueItem2.id);
            case 6:
                ContentGroup contentGroup = (ContentGroup) ((ArrayList) this.oldList).get(i);
                ContentGroup contentGroup2 = (ContentGroup) this.newList.get(i2);
                return Intrinsics.areEqual(contentGroup.id, contentGroup2.id);
            case 7:
                return Intrinsics.areEqual((ActionItem) ((ArrayList) this.oldList).get(i), (ActionItem) this.newList.get(i2));
            case 8:
                return Intrinsics.areEqual((Key) ((ArrayList) this.oldList).get(i), (Key) this.newList.get(i2));
            case 9:
                return Intrinsics.areEqual((Comment) ((ArrayList) this.oldList).get(i), (Comment) this.newList.get(i2));
            case 10:
                File file2 = (File) ((ArrayList) this.oldList).get(i);
                File file22 = (File) this.newList.get(i2);
                // Compares ids with == rather than through areEqual as the other id branches do.
                return file2.id == file22.id;
            case 11:
                return Intrinsics.areEqual((NewsItem2) ((ArrayList) this.oldList).get(i), (NewsItem2) this.newList.get(i2));
            case 12:
                return Intrinsics.areEqual((NotificationItem2) ((ArrayList) this.oldList).get(i), (NotificationItem2) this.newList.get(i2));
            default:
                // Accounts match when their accountId values are equal.
                return Intrinsics.areEqual(((PersonalAccountPresentationModel) this.newList.get(i)).accountId, ((PersonalAccountPresentationModel) this.oldList.get(i2)).accountId);
        }
    }
}
