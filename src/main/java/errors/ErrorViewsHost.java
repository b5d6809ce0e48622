package errors;

/**
 * The view RateAppPresenter reports to (MainActivity and the form screens): the rate request's
 * progress and result, and the notification bar. Each member does nothing unless the screen
 * overrides it.
 */
public interface ErrorViewsHost {
    default void showProgress() {
    }

    default void onRateSuccess() {
    }

    default void showRateError() {
    }

    default void closeRating() {
    }

    default void showNotification() {
    }

    default void hideNotification() {
    }
}
