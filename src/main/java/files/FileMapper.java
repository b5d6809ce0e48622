package files;

import app.files.model.FilePresentationModel;
import app.selratra.ru.selratra.domain.models.file.File;

/**
 * Maps an uploaded file from the server into the attachment model the forms show.
 */
public final class FileMapper {

    public static FilePresentationModel mapFile(File file) {
        // The extension is the part of the file name after its last dot, without the dot.
        String fileName = file.getFileName();
        int dotIndex = fileName.lastIndexOf('.');
        String ext = dotIndex >= 0 ? fileName.substring(dotIndex + 1) : "";
        // The size stays the raw byte count, so callers can read it back as a number.
        return new FilePresentationModel(file.getId(), file.getTitle(), String.valueOf(file.getSize()), ext);
    }
}
