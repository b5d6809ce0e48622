package descriptors;

/** kotlin-reflect's JvmBuiltInsCustomizer.JDKMemberStatus (package-private there) under the name R8 gave it. */
public enum PaymentBinding {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP
}
