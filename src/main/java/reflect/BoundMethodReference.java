package reflect;

import app.selratra.ru.selratra.domain.models.request.view.DetailsRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import mappers.RatingStrategy;

/**
 * A merged bound method reference (Kotlin's FunctionReferenceImpl with invoke) under the name R8
 * gave it; caseId picks the referenced method: 4 is RatingStrategy.mapDetailsRequestToPresentationModel.
 */
public final class BoundMethodReference extends FunctionReferenceImpl implements Function1 {
    public final int caseId;

    /** The first six arguments go unchanged to FunctionReferenceImpl; the seventh is not used. */
    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 4 is created in this build.
        DetailsRequest request = (DetailsRequest) obj;
        Intrinsics.checkNotNullParameter(request, "p0");
        return ((RatingStrategy) this.receiver).mapDetailsRequestToPresentationModel(request);
    }
}
