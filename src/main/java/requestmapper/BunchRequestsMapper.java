/*
 * Converts a bunch of requests into the list presentation model. Each request becomes a card with
 * a parsed status colour, in source order, and the optional add button becomes an action model.
 */
package requestmapper;

import android.graphics.Color;

import app.selratra.ru.selratra.domain.models.request.Status;
import app.selratra.ru.selratra.domain.models.form.Button;
import app.selratra.ru.selratra.domain.models.request.list.BunchRequests;
import app.selratra.ru.selratra.domain.models.request.list.Request;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import requests.ActionPresentationModel;
import requests.RequestPresentationModel;
import requests.RequestsListPresentationModel;
import requests.StatusPresentationModel;

public final class BunchRequestsMapper {

    public static RequestsListPresentationModel toCards(BunchRequests bunchRequests) {

        Intrinsics.checkNotNullParameter(bunchRequests, "bunchRequests");

        Iterable data = bunchRequests.getData();
        // Sizes the list to the collection's size, or to 10 when the data is not a Collection.
        int size = CollectionsKt.collectionSizeOrDefault(data, 10);
        ArrayList list = new ArrayList(size);
        Iterator iterator = data.iterator();

        while (iterator.hasNext()) {

            Request request = (Request) iterator.next();

            long id = request.getId();
            String title = request.getTitle();
            String requestDate = request.getRequest_date();
            String description = request.getDescription();
            String requester = request.getRequester();

            // A missing requester becomes an empty string. The other request fields pass through
            // as given.
            if (requester == null) {
                requester = "";
            }
            Status status = request.getStatus();

            long statusId = status.getId();
            String statusTitle = status.getTitle();
            String color = status.getColor();
            // The colour is stored without a leading hash, so "FF8800" becomes "#FF8800". A value
            // Color.parseColor cannot read throws IllegalArgumentException and aborts the whole
            // mapping.
            StatusPresentationModel statusModel = new StatusPresentationModel(statusId, statusTitle, Color.parseColor("#" + color));

            RequestPresentationModel requestPresentationModel = new RequestPresentationModel(id, title, requestDate, description, requester, statusModel);
            list.add(requestPresentationModel);
        }

        // Stays null when the bunch has no add button.
        ActionPresentationModel actionModel = null;

        Button addButton = bunchRequests.getAddButton();
        if (addButton != null) {
            String text = addButton.getText();
            String action = addButton.getAction();
            actionModel = new ActionPresentationModel(text, action);
        }


        return new RequestsListPresentationModel(list, actionModel);
    }
}
