/*
 * Pairs a string resource with a drawable resource for each pass kind, and the companion holds two
 * fixed presets.
 */
package app.selratra.ru.selratra.domain.models.pass

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.selratra.ru.selratra.R

data class PassType(
  @StringRes val title: Int,
  @DrawableRes val icon: Int
) {
  companion object {
    val person = PassType(
      title = R.string.pass_type_person_title,
      icon = R.drawable.ic_pass_type_person
    )

    val transport = PassType(
      title = R.string.pass_type_transport_title,
      icon = R.drawable.ic_pass_type_transport
    )

    /**
     * Person comes first, then transport; this order is the order of the list.
     */
    val list = listOf(
      person,
      transport
    )
  }
}
