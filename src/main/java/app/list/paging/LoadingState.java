package app.list.paging;

/** Whether an EndlessScrollListener is waiting for the next page. */
public enum LoadingState {
    NOT_LOADING,
    LOADING
}
