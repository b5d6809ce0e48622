package presenters;

/**
 * Built once by GlobalErrorHandler's constructor and then dropped; it has no members.
 */
public final class PresenterConfig {
}
