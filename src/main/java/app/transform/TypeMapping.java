/*
 * Links a source class and a target class to the transformer that converts values between them.
 */
package app.transform;

public final class TypeMapping {
    public final Class fromType;
    public final ValueTransformer transformer;
    public final Class toType;

    public TypeMapping(Class fromType, Class toType, ValueTransformer transformer) {
        this.fromType = fromType;
        this.toType = toType;
        this.transformer = transformer;
    }
}
