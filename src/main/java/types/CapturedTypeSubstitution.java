/*
 * Substitutes each captured type constructor with its captured projection, turning a star
 * projection into an out projection of its type.
 */
package types;

import captured.CapturedTypeConstructor;

import kotlin.jvm.internal.Intrinsics;

import typemap.SimpleTypeProjection;
import typemap.TypeConstructor;
import typemap.TypeConstructorSubstitution;
import typemap.TypeProjection;
import typemap.Variance;

public final class CapturedTypeSubstitution extends TypeConstructorSubstitution {
    @Override
    public final TypeProjection get(TypeConstructor key) {
        CapturedTypeConstructor capturedTypeConstructor;
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof CapturedTypeConstructor) {
            capturedTypeConstructor = (CapturedTypeConstructor) key;
        } else {
            capturedTypeConstructor = null;
        }
        if (capturedTypeConstructor == null) {
            // Keys that are not captured constructors get null from this substitution.
            return null;
        }
        TypeProjection projection = capturedTypeConstructor.getProjection();
        if (projection.isStarProjection()) {
            // The star's own type is kept; only the variance becomes out.
            return new SimpleTypeProjection(projection.getType(), Variance.OUT_VARIANCE);
        }
        return projection;
    }
}
