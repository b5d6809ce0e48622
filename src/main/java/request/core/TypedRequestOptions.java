/*
 * Options type whose equals also requires the other object to be a TypedRequestOptions.
 */
package request.core;

public final class TypedRequestOptions extends RequestOptions {
    @Override // request.core.RequestOptions
    public final boolean equals(Object obj) {
        if ((obj instanceof TypedRequestOptions) && super.equals(obj)) {
            return true;
        }
        return false;
    }
}
