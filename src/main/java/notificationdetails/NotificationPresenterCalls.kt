package notificationdetails

/**
 * Kotlin call form of NotificationPresenter.loadPushDetails(presenter, id, flags): loads the push
 * with this id; flags bit 8 marks it read once loaded, bit 16 shows the first-load state.
 */
fun NotificationPresenter.loadPushDetails(id: String, flags: Int) {
    NotificationPresenter.loadPushDetails(this, id, flags)
}
