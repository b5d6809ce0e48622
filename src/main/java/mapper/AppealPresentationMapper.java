/*
 * Turns one appeal's server details into the model its details screen shows. mapAppeal converts
 * the status colour text to a colour int. It walks the messages in their given order, inserting a
 * date row whenever a date differs from the previous message's, and maps each message's files. Id,
 * number, department, type, theme, buttons and message form are copied across.
 */
package mapper;

import android.graphics.Color;

import app.selratra.ru.selratra.domain.models.appeals.Status;
import app.selratra.ru.selratra.domain.models.appeals.view.DetailsAppeal;
import app.selratra.ru.selratra.domain.models.appeals.view.Message;
import app.selratra.ru.selratra.domain.models.appeals.view.MessageFile;
import app.selratra.ru.selratra.domain.models.appeals.view.Parameters;

import appeals.AppealUserInfo;

import cybenex.DetailsAppealPresentationModel;
import cybenex.MessageDatePresentationModel;
import cybenex.MessageFilePresentationModel;
import cybenex.MessagePresentationModel;

import java.util.ArrayList;

/**
 * Maps an appeal's details from the server into the details screen's model: status, messages
 * (each run of one date preceded by a date row) and the screen's buttons and message form.
 */
public final class AppealPresentationMapper {

    public static DetailsAppealPresentationModel mapAppeal(DetailsAppeal detailsAppeal) {
        Status status = detailsAppeal.getStatus();
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so a malformed
        // colour fails the whole mapping.
        String color = status.getColor();
        // The colour may arrive with or without its '#'.
        AppealUserInfo statusInfo = new AppealUserInfo(status.getTitle(),
                Color.parseColor(color.startsWith("#") ? color : "#" + color));

        ArrayList messages = new ArrayList();
        // Starts as null, so the first message always gets a date row, because equals(null) is
        // false for a non-null date.
        String lastDate = null;
        for (Message message : detailsAppeal.getMessages()) {
            // Only changes between neighbouring messages are detected. Dates A, A, B, A yield rows
            // A, B, A, so there is one row per date only when messages arrive grouped by date.
            if (!message.getDate().equals(lastDate)) {
                lastDate = message.getDate();
                messages.add(new MessageDatePresentationModel(lastDate));
            }
            ArrayList files = new ArrayList(message.getFiles().size());
            for (MessageFile file : message.getFiles()) {
                // Each file copies the author type of the message it belongs to.
                files.add(new MessageFilePresentationModel(file.getId(), message.getAuthorType(), file.getTitle(),
                        file.getSize(), file.getExtension(), file.getUrl()));
            }
            messages.add(new MessagePresentationModel(message.getId(), message.getAuthor(), message.getAuthorType(),
                    message.getMessage(), files, message.getTime()));
        }

        Parameters parameters = detailsAppeal.getParameters();
        return new DetailsAppealPresentationModel(detailsAppeal.getId(), detailsAppeal.getNumber(),
                detailsAppeal.getDepartment(), statusInfo, detailsAppeal.getAppealType(), detailsAppeal.getTheme(),
                messages, parameters.getButtons(), parameters.getAddMessageForm());
    }
}
