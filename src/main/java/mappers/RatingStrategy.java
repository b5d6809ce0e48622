/*
 * Turns one request's server details into the model its details screen shows.
 * mapDetailsRequestToPresentationModel builds each part in turn: the answer as a pair of texts,
 * the optional paid-accruals button with its optional status, the status with a parsed colour, the
 * buttons as label and action pairs, the optional control block and the files. It then passes
 * these, with the plain fields, to the model's constructor. withTime joins a date with its time
 * range, and parseColor turns colour text into a colour int.
 */
package mappers;

import android.graphics.Color;

import app.selratra.ru.selratra.domain.models.form.Button;
import app.selratra.ru.selratra.domain.models.request.Status;
import app.selratra.ru.selratra.domain.models.request.view.Answer;
import app.selratra.ru.selratra.domain.models.request.view.Control;
import app.selratra.ru.selratra.domain.models.request.view.DetailsFile;
import app.selratra.ru.selratra.domain.models.request.view.DetailsRequest;
import app.selratra.ru.selratra.domain.models.request.view.PaidAccrualsButton;
import app.selratra.ru.selratra.domain.models.request.view.Parameters;

import kotlin.Pair;

import java.util.ArrayList;

import presentation.model.AccrualsStatusPresentationModel;
import presentation.model.ControlPresentationModel;
import presentation.model.DetailsRequestPresentationModel;
import presentation.model.FilePresentationModel;
import presentation.model.PaidAccrualsButtonPresentationModel;
import presentation.model.ParametersPresentationModel;
import presentation.model.StatusPresentationModel;

/**
 * Maps the details of one request from the server into the model the request details screen shows.
 */
public final class RatingStrategy {

    public final DetailsRequestPresentationModel mapDetailsRequestToPresentationModel(DetailsRequest request) {
        Answer answer = request.getAnswer();
        // The answer is shown as (title, text); a missing part becomes empty, which the screen hides.
        Pair<String, String> answerPair = new Pair<>(orEmpty(answer.getTitle()), orEmpty(answer.getText()));

        PaidAccrualsButton button = request.getPaidAccrualsButton();
        // Stays null when the request has no paid-accruals button. A button without a status gets
        // a null status model while the button itself is still built.
        PaidAccrualsButtonPresentationModel paidAccrualsButton = null;
        if (button != null) {
            Status buttonStatus = button.getStatus();
            AccrualsStatusPresentationModel accrualsStatus = buttonStatus == null ? null
                    : new AccrualsStatusPresentationModel(buttonStatus.getTitle(), parseColor(buttonStatus.getColor()));
            paidAccrualsButton = new PaidAccrualsButtonPresentationModel(button.getTitle(), button.getId(),
                    button.getNumber(), button.getSum(), accrualsStatus);
        }

        Status status = request.getStatus();
        StatusPresentationModel statusModel = new StatusPresentationModel(status.getId(), status.getTitle(),
                parseColor(status.getColor()));

        // Each button becomes (label text, action code); the screen picks its actions by the code.
        Parameters parameters = request.getParameters();
        ArrayList<Pair<String, String>> actions = new ArrayList<>(parameters.getButtons().size());
        for (Button parameterButton : parameters.getButtons()) {
            actions.add(new Pair<>(parameterButton.getText(), parameterButton.getAction()));
        }
        ParametersPresentationModel parametersModel = new ParametersPresentationModel(actions, parameters.getFeedback());

        Control control = request.getControl();
        // Without a control block, the model receives null here.
        ControlPresentationModel controlModel = control == null ? null
                : new ControlPresentationModel(control.getExecuted(), control.getRating(), control.getComment());

        ArrayList<FilePresentationModel> files = new ArrayList<>(request.getFiles().getData().size());
        for (DetailsFile file : request.getFiles().getData()) {
            files.add(new FilePresentationModel(file.getId(), file.getTitle(), file.getSize(), file.getExt(), file.getUrl()));
        }

        // The argument order must match the model's constructor. The wish and execute dates pass
        // through withTime, while the deferral date and the requester pass unchanged.
        return new DetailsRequestPresentationModel(
                request.getId(),
                request.getTitle(),
                request.getRequestDate(),
                request.getDescription(),
                answerPair,
                paidAccrualsButton,
                withTime(request.getWishDate(), request.getWishTimeFrom(), request.getWishTimeTo()),
                request.getDefferedTo(),
                withTime(request.getExecuteDate(), request.getExecuteDateFrom(), request.getExecuteDateTo()),
                statusModel,
                parametersModel,
                controlModel,
                files,
                request.getRequester()
        );
    }

    /** A date with its optional time range ("date from - to"); null when there is no date. */
    private static String withTime(String date, String from, String to) {
        // Without a date, the time range is dropped even when times are present.
        if (date == null) return null;
        StringBuilder sb = new StringBuilder(date);
        // An empty time counts as absent, the same as null.
        if (from != null && !from.isEmpty()) sb.append(' ').append(from);
        // The separator depends on whether from was appended. Date "D", from "10:00" and to
        // "12:00" give "D 10:00 - 12:00". With no from, the result is "D 12:00"; with neither,
        // just "D".
        if (to != null && !to.isEmpty()) sb.append(from != null && !from.isEmpty() ? " - " : " ").append(to);
        return sb.toString();
    }

    private static String orEmpty(String value) {
        // Turns null into an empty string; any other value, including an empty one, is returned
        // unchanged.
        return value == null ? "" : value;
    }

    /** The colour may arrive with or without its '#'. */
    private static int parseColor(String color) {
        // A value like "FF0000" becomes "#FF0000". A null colour throws NullPointerException at
        // startsWith, and text parseColor cannot read throws IllegalArgumentException.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
