/*
 * Downloads a file by URL through a VotesApi held as fileRepository. The repository Single passes
 * through wrapCompletable and then wrapObservable, the same chain AppealsInteractor uses for
 * uploads.
 */
package r2;

import kotlin.jvm.internal.Intrinsics;

import app.api.AuthApi;
import app.api.VotesApi;

public final class FileDownloadInteractor extends BaseInteractor {
    public final VotesApi fileRepository;

    public FileDownloadInteractor(AuthApi authorizationRepository,
                                  VotesApi fileRepository) {
        super(authorizationRepository);
        this.fileRepository = fileRepository;
    }

    /**
     * Only url is checked for null before the repository call; the wrapped Single is returned
     * unsubscribed.
     */
    public final io.reactivex.Single downloadFile(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        io.reactivex.Single completable = fileRepository.downloadFile(url);
        io.reactivex.Single mapped = wrapCompletable(completable);
        return wrapObservable(mapped);
    }
}
