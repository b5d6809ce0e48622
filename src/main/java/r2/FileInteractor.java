/*
 * Pairs the authorization API with a FileRepository and adds nothing else; callers reach the
 * repository through the public field.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.FileRepository;

import app.api.AuthApi;

public final class FileInteractor extends BaseInteractor {
    
    public final FileRepository fileRepository;
    
    public FileInteractor(AuthApi authorizationRepository, FileRepository fileRepository) {
        super(authorizationRepository);
        this.fileRepository = fileRepository;
    }
}
