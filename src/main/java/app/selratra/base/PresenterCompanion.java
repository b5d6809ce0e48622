package app.selratra.base;

/**
 * BasePresenter's Kotlin companion object; its constants are fields of BasePresenter, so it has no
 * members of its own.
 */
public final class PresenterCompanion {
}
