package app.formview;

/**
 * The form adapter's view-type mapper; R8 kept only its instance (the adapter null-checks it before
 * choosing a holder), so it has no members.
 */
public final class ArgsOwner {
}
