/*
 * Groups localized suggestion strings for form fields into nested singleton objects, each reading
 * its values from app resources through BaseApp.instance. A nested object loads its strings only
 * when it is first accessed, and they never change afterwards, so a later locale switch is not
 * picked up. The lists give the order the options appear in, and callers can compare a picked item
 * against the named values.
 */
package app.selratra.ru.selratra.domain.models.suggest

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp

object Suggest {

    object PassComment {
        /**
         * The whole set comes from one string-array resource, in the order it is declared there.
         */
        val list: Array<String> = BaseApp.instance.resources.getStringArray(R.array.pass_comment_suggests)
    }

    object PassTypePermanentPersonType {
        val selectFromList: String = BaseApp.instance.getString(R.string.pass_type_permanent_select_from_list)
        val selectAnother: String = BaseApp.instance.getString(R.string.pass_type_permanent_select_another)

        /**
         * The order is deliberately reversed from the declarations, so selectAnother comes first.
         */
        val list = listOf(
            selectAnother,
            selectFromList
        )
    }

    object PassType {
        val oneTime: String = BaseApp.instance.getString(R.string.pass_type_suggest_one_time)
        val temporary: String = BaseApp.instance.getString(R.string.pass_type_suggest_temporary)
        val permanent: String = BaseApp.instance.getString(R.string.pass_type_suggest_permanent)

        val list = listOf(
            oneTime,
            temporary,
            permanent
        )
    }

    object Date {
        val today: String = BaseApp.instance.getString(R.string.pass_date_suggest_today)
        val tomorrow: String = BaseApp.instance.getString(R.string.pass_date_suggest_tomorrow)

        /**
         * This group names its list content rather than list.
         */
        val content = listOf(
            today,
            tomorrow
        )
    }

    object Known {
        val yes: String = BaseApp.instance.getString(R.string.suggest_known_yes)
        val no: String = BaseApp.instance.getString(R.string.suggest_known_no)

        val list = listOf(
            yes,
            no,
        )
    }

    /**
     * Unlike the other groups, this one has no list, only the two named values.
     */
    object Person {
        val new: String = BaseApp.instance.getString(R.string.suggest_person_new)
        val select: String = BaseApp.instance.getString(R.string.suggest_person_select)
    }

    object Transport {
        val new: String = BaseApp.instance.getString(R.string.suggest_transport_new)
        val select: String = BaseApp.instance.getString(R.string.suggest_transport_select)

        val list = listOf(
            new,
            select
        )
    }
}
