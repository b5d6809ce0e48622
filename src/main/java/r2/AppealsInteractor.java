/*
 * Adds file upload for appeals. uploadFile passes the bytes to the appeals repository, then wraps
 * the resulting Single with two BaseInteractor helpers: wrapCompletable first, then wrapObservable
 * on that result.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.AppealsRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import app.api.AuthApi;

public final class AppealsInteractor extends BaseInteractor {
    public final AppealsRepositoryImpl appealsRepository;
    /**
     * Starts false and is set to true by EnableFlagRunnable.run, whatever that runnable's kind is.
     */
    public boolean uploaded;

    public AppealsInteractor(AuthApi authorizationRepository,
                             AppealsRepositoryImpl appealsRepository) {
        super(authorizationRepository);
        this.appealsRepository = appealsRepository;
    }

    public final io.reactivex.Single uploadFile(String url, String filename, String mediaType, byte[] fileBytes) {
        // Only url is checked for null; filename, mediaType and fileBytes go to the repository as
        // given.
        Intrinsics.checkNotNullParameter(url, "url");
        io.reactivex.Single completable = appealsRepository.uploadFile(url, filename, mediaType, fileBytes);
        io.reactivex.Single mapped = wrapCompletable(completable);
        return wrapObservable(mapped);
    }
}
