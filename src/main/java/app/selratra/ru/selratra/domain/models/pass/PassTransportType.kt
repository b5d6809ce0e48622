/*
 * Defines the fixed set of vehicle kinds a pass can name, each identified only by the string
 * resource for its title. As a data class, two instances with the same resource id are equal.
 * Serializable allows them to be stored in a Bundle or Intent.
 */
package app.selratra.ru.selratra.domain.models.pass

import androidx.annotation.StringRes
import app.selratra.ru.selratra.R
import java.io.Serializable

data class PassTransportType(
    @StringRes val title: Int
): Serializable {


    companion object {
        val passengerCar = PassTransportType(
            title = R.string.pass_transport_type_passenger_car
        )

        val truck = PassTransportType(
            title = R.string.pass_transport_type_truck
        )

        val minibus = PassTransportType(
            title = R.string.pass_transport_type_minibus
        )

        val motorbike = PassTransportType(
            title = R.string.pass_transport_type_motorbike
        )

        val moped = PassTransportType(
            title = R.string.pass_transport_type_moped
        )

        val tricycle = PassTransportType(
            title = R.string.pass_transport_type_tricycle
        )

        /**
         * Holds the six predefined types in the order written. Because it is a set, an added type
         * with an equal title would be dropped as a duplicate.
         */
        val list = setOf(
            passengerCar,
            truck,
            minibus,
            motorbike,
            moped,
            tricycle
        )
    }
}
