package lorrirex

/** Names of the measurement feature flags read through MeasurementService.Config. */
object MeasurementFlags {
    const val triggerNotifications = "measurement.trigger_notifications"
}
