/*
 * Round-trips the request-list model through a Parcel, writing with writeToParcel and reading back
 * with CREATOR, and compares the result with the input, with and without an action.
 */
package requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request list travels between screens as a Parcelable: what writeToParcel writes, CREATOR
 * reads back. (A plain Application until the app's own BaseApp is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestsParcelTest {

    /**
     * The position must be rewound to 0 before reading, or CREATOR would read from the end of the
     * written data; the parcel is recycled even when a read fails.
     */
    private static RequestsListPresentationModel roundTrip(RequestsListPresentationModel model) {
        Parcel parcel = Parcel.obtain();
        try {
            model.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return RequestsListPresentationModel.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void requestListWithActionSurvivesParcel() {
        ArrayList<RequestPresentationModel> requests = new ArrayList<>();
        requests.add(new RequestPresentationModel(5L, "Leaking tap", "01.12.2026", "Kitchen", "Resident",
                new StatusPresentationModel(2L, "In progress", 0xFF1E5BB8)));
        RequestsListPresentationModel back = roundTrip(
                new RequestsListPresentationModel(requests, new ActionPresentationModel("New request", "create")));
        // Compares the lists element by element, so it relies on the models' equals, status colour
        // included.
        assertEquals(requests, back.requests);
        assertEquals(new ActionPresentationModel("New request", "create"), back.action);
    }

    @Test
    public void requestListWithoutActionKeepsNoAction() {
        RequestsListPresentationModel back = roundTrip(new RequestsListPresentationModel(new ArrayList<>(), null));
        // A null action must come back null, not as an empty action.
        assertNull(back.action);
        assertEquals(0, back.requests.size());
    }
}
