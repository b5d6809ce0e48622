/*
 * Handles paged pass responses. caseIndex selects whether transports, brand names or notes are
 * converted to a list and passed to the next callback. Each path then advances the shared Page
 * when the response filled a whole page. Only the transport path also updates the presenter's
 * transports. A null response or null notes count as an empty page in every path.
 */
package pass;

import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.base.ErrorCodeView;
import app.selratra.ru.selratra.domain.models.pass.PassTransport;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PassResponseHandler implements b_2 {

    /**
     * Case 0 handles transports, case 1 handles brands, and any other value handles notes.
     */
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 next;
    public final PassPresenter presenter;
    public final Page page;

    /**
     * This constructor always selects the notes path, because 2 falls to the default case.
     */
    public PassResponseHandler(kotlin.jvm.functions.Function1 next, PassPresenter presenter, Page page) {
        this.caseIndex = 2;
        this.next = next;
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public final Object D(Object o) {
        switch (caseIndex) {
            case 0: {
                PassApiModel.PassTransportsResponse response = (PassApiModel.PassTransportsResponse) o;
                List source;
                // A null response or null notes falls back to CollectionsKt.emptyList(), so it is handled like an
                // empty page rather than failing.
                if (response == null || (source = response.getNotes()) == null) {
                    source = CollectionsKt.emptyList();
                }

                List<PassTransport> converted = PassVisitorTypeConverterKt.convertToPassTransport(source);
                PassPresenter presenter = this.presenter;
                // This null check runs only while a view is attached.
                if ((ErrorCodeView) presenter.getView() != null) {
                    Intrinsics.checkNotNullParameter(converted, "content");
                }
                // The callback runs before presenter.transports is updated, so at that moment it
                // still sees the previous contents.
                next.invoke(converted);
                Page page = this.page;

                boolean isFirstPage = page.isFirst();
                ArrayList transports = presenter.transports;
                Intrinsics.checkNotNullParameter(converted, "list");
                // The first page replaces earlier results, while later pages append to them.
                if (isFirstPage) {
                    transports.clear();
                }
                transports.addAll(converted);
                // A page at least as large as the limit moves to the next page and marks
                // pagination available. For example, with a limit of 250, 250 items advance the
                // page and 249 leave it unchanged. A short page does not set availability back to
                // false here.
                if (converted.size() >= page.getLimit()) {
                    page.increment();
                    page.setPaginationAvailable(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PassApiModel.PassTransportsBrandsResponse response = (PassApiModel.PassTransportsBrandsResponse) o;
                Iterable notes;
                List brandNames;
                if (response != null && (notes = response.getNotes()) != null) {
                    ArrayList brandNames2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
                    brandNames = brandNames2;
                    for (PassApiModel.KeyValue keyValue : (Iterable<PassApiModel.KeyValue>) notes) {
                        String value = keyValue.getValue();
                        // A missing brand value becomes an empty string, so the list keeps one
                        // entry per note.
                        if (value == null) {
                            value = "";
                        }
                        brandNames2.add(value);
                    }
                } else {
                    brandNames = CollectionsKt.emptyList();
                }

                ErrorCodeView view = (ErrorCodeView) presenter.getView();
                next.invoke(brandNames);
                int size = brandNames.size();
                Page page = this.page;
                // The count used here includes empty-string entries, because brands are not
                // filtered.
                if (size >= page.getLimit()) {
                    page.increment();
                    page.setPaginationAvailable(true);
                }

                return Unit.INSTANCE;
            }
            default: {
                PassApiModel.PassNotesResponse response = (PassApiModel.PassNotesResponse) o;
                Iterable notes;
                List values;
                if (response != null && (notes = response.getNotes()) != null) {
                    ArrayList brandNames2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
                    for (PassApiModel.KeyValue keyValue : (Iterable<PassApiModel.KeyValue>) notes) {
                        String value = keyValue.getValue();
                        if (value == null) {
                            value = "";
                        }
                        brandNames2.add(value);
                    }

                    ArrayList nonBlankNotesList = new ArrayList();
                    values = nonBlankNotesList;
                    // Empty strings, including former nulls, are dropped here. The paging check
                    // below counts the notes the server sent, so a full page with blank notes
                    // still advances.
                    for (Object itm : brandNames2) {
                        if (((String) itm).length() > 0) {
                            nonBlankNotesList.add(itm);
                        }
                    }
                } else {
                    values = CollectionsKt.emptyList();
                }

                next.invoke(values);
                ErrorCodeView view = (ErrorCodeView) presenter.getView();
                // Zero is used when the response or its notes are null, which never reaches a
                // positive limit.
                int size = response != null && response.getNotes() != null ? response.getNotes().size() : 0;
                Page page = this.page;
                if (size >= page.getLimit()) {
                    page.increment();
                    page.setPaginationAvailable(true);
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor with an explicit caseIndex, used when the transport or brand paths are needed.
     */
    public PassResponseHandler(PassPresenter presenter, kotlin.jvm.functions.Function1 next, Page page, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
        this.next = next;
        this.page = page;
    }
}
