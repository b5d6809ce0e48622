/*
 * Fetches payment history from its repository. The returned Single passes through wrapCompletable
 * and then wrapObservable, like the other fetching interactors.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.PaymentHistoryRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import app.api.AuthApi;

public final class PaymentHistoryInteractor extends BaseInteractor {
    
    public final PaymentHistoryRepositoryImpl paymentHistoryRepository;
    
    public PaymentHistoryInteractor(AuthApi authorizationRepository, PaymentHistoryRepositoryImpl paymentHistoryRepository) {
        super(authorizationRepository);
        this.paymentHistoryRepository = paymentHistoryRepository;
    }
    
    /**
     * Parameter order differs: offset comes first here but second in the repository call. Only
     * type is null-checked, and offset is passed through unchanged.
     */
    public final tg.MappedObservable fetchPaymentHistory(int offset, String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        io.reactivex.Single history = this.paymentHistoryRepository.fetchPaymentHistory(type, offset);
        return wrapObservable(wrapCompletable(history));
    }
}
