package j4;

import app.files.model.FilePresentationModel;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesForm;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the files already attached to an appeal form into the attachment models the form shows.
 */
public final class AppealFilesMapper {

    public static ArrayList mapFiles(AppealForm appealForm) {
        return mapFiles(appealForm.getFiles());
    }

    public static ArrayList mapFiles(List<FilesForm> files) {
        ArrayList result = new ArrayList(files.size());
        for (FilesForm filesForm : files) {
            FilesParams params = filesForm.getParams();
            // The form gives an attached file's stored id as the item's value; a value that is not a number gets 0.
            Long fileId = filesForm.getValue() != null ? kotlin.text.StringsKt.toLongOrNull(filesForm.getValue()) : null;
            result.add(new FilePresentationModel(fileId != null ? fileId : 0L, params.getFileName(),
                    params.getFileSize(), params.getFileExt()));
        }
        return result;
    }
}
