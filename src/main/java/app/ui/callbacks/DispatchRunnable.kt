package app.ui.callbacks

import app.receivers.AppBroadcastReceiver
import lorrirex.MeasurementService

/**
 * Measurement work posted by the app receiver: kind 23 uploads ready batches (target is the
 * receiver, whose own target is the service), any other kind delivers ready triggers (target is
 * the service).
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        if (kind == 23) {
            ((target as AppBroadcastReceiver).target as MeasurementService).onBatchesAvailable()
        } else {
            (target as MeasurementService).onTriggersAvailable()
        }
    }
}
