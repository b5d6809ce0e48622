/*
 * Declares the app's error type: a Throwable with a message, a numeric code, and raw and title
 * texts that can be set later, plus fixed server message strings to match against.
 */
package app.selratra.ru.selratra.domain.models.exception

/**
 * When no code is passed, it defaults to -1.
 */
class SelratraException(message: String, val code: Int = -1) : Throwable(message) {
    /**
     * errorRaw and errorTitle start as null and are mutable, so they must be assigned after
     * construction.
     */
    var errorRaw: String? = null
    var errorTitle: String? = null

    companion object {
        const val ONLINE_PAYMENT_ERROR = "В настоящее время сервис онлайн оплаты квитанций недоступен." +
                " Для его подключения обратитесь в свою организацию."
        const val FILE_TYPE_IS_NOT_ALLOWED = "file type is not allowed"

        const val AUTHORIZATION_ERROR = "User is not logged in"
        const val TOKEN_ERROR = "Token not be empty"
        const val UNEXPECTED_ORGANIZATION_ID_OR_ACCOUNT_ID =
            "rpc error: code = Unknown desc = Unexpected Organization-Id or Account-Id"
        /**
         * Several spellings of the session-id message share one list, so a check has to test
         * membership rather than equality.
         */
        val SESSION_ID_ERROR = listOf(
            "Session-Id not be empty",
            "Session ID not be found",
            "Session-Id can not be empty",
            "Session-Id can't be empty"
        )

        const val RECOMMENDATION_VERSION_ERROR = "there is a newer version"
        const val CRITICAL_VERSION_ERROR = "version is out of date"
    }
}
