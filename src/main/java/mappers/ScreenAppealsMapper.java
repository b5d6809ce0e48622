/*
 * Builds an AppealsResult from a ScreenAppeals by turning each appeal into an AppealItem row, in
 * the order received, and wrapping the optional add button as AppealsData.
 */
package mappers;

import android.graphics.Color;

import app.selratra.ru.selratra.domain.models.appeals.Button;
import app.selratra.ru.selratra.domain.models.appeals.ScreenAppeals;
import app.selratra.ru.selratra.domain.models.appeals.Status;
import app.selratra.ru.selratra.domain.models.appeals.list.Appeal;

import appeals.AppealItem;

import cybenex.AppealsData;
import cybenex.AppealsResult;

import java.util.ArrayList;

/**
 * Maps the appeals list from the server into the rows and add button the list screen shows.
 */
public final class ScreenAppealsMapper {

    public final AppealsResult mapScreen(ScreenAppeals screenAppeals) {
        // The list is sized to the appeal count up front, since every appeal yields exactly one
        // row.
        ArrayList<AppealItem> items = new ArrayList<>(screenAppeals.getAppeals().size());
        for (Appeal appeal : screenAppeals.getAppeals()) {
            Status status = appeal.getStatus();
            String color = status.getColor();
            // The colour may arrive with or without its '#'.
            int statusColor = Color.parseColor(color.startsWith("#") ? color : "#" + color);
            items.add(new AppealItem(appeal.getId(), String.valueOf(appeal.getNumber()), appeal.getTheme(),
                    appeal.getCreated(), appeal.getAuthor(), appeal.getTheme(), appeal.getAuthorType(),
                    new AppealItem.Status(status.getTitle(), statusColor), appeal.isRead()));
        }
        Button addButton = screenAppeals.getAddButton();
        // When the server sends no add button, the result carries null AppealsData instead of an
        // empty one.
        AppealsData appealsData = addButton != null ? new AppealsData(addButton.getText(), addButton.getAction()) : null;
        return new AppealsResult(items, appealsData);
    }
}
