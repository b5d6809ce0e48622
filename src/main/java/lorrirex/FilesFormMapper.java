package lorrirex;

import app.files.model.FilePresentationModel;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesParams;
import app.selratra.ru.selratra.domain.models.request.create_edit.FilesForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the files already attached to a request form into the attachment models the form shows.
 */
public final class FilesFormMapper {

    public static ArrayList mapFiles(List<FilesForm> files) {
        ArrayList result = new ArrayList(files.size());
        for (FilesForm filesForm : files) {
            FilesParams params = filesForm.getParams();
            // The item's value is the attached file's stored id; a value that is not a number gets 0.
            Long fileId = kotlin.text.StringsKt.toLongOrNull(filesForm.getValue());
            result.add(new FilePresentationModel(fileId != null ? fileId : 0L, params.getFileName(),
                    params.getFileSize(), params.getFileExt()));
        }
        return result;
    }
}
