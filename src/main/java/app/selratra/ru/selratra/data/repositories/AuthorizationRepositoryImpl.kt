/*
 * Wraps the remote API's account calls and keeps the shared session storage in step with their
 * results. Session writes sit in doOnSuccess or doFinally hooks, so they run only when a caller
 * subscribes and the call finishes. signIn saves login, token and session ID. changePassword and
 * remakeSessionId then build their requests from those stored values, so they depend on an earlier
 * successful sign-in.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.Status
import app.selratra.ru.selratra.domain.models.authentication.Authentication
import app.selratra.ru.selratra.domain.models.change_password.ChangePassword
import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserApiModel
import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserStatus
import app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount
import app.selratra.ru.selratra.domain.models.remake_session.RemakeSessionId
import io.reactivex.Completable
import io.reactivex.Single
import app.api.AuthApi
import app.api.SessionStorage
import app.secure.SupportInfoCleaner

class AuthorizationRepositoryImpl(
    private val selratraApi: SelratraApi,
    val sessionRepository: SessionStorage
) : AuthApi {
    private val supportStorage = SupportInfoCleaner.instance

    override fun signIn(login: String, password: String): Single<List<PersonalAccount>> {
        // If the call fails, the hook is skipped and no session field changes; the response is cut
        // down to its account list only after storing.
        return selratraApi.signIn(Authentication.Request(login, password))
            .doOnSuccess {
                sessionRepository.login = login
                sessionRepository.token = it.token
                sessionRepository.sessionId = it.sessionId
            }
            .map { it.getPersonalAccountsOrEmpty() }
    }

    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        // The login is whatever signIn last stored, not a parameter; the returned token and
        // session ID replace the old ones before the Completable finishes.
        return selratraApi.changePassword(
            ChangePassword.Request(
                login = sessionRepository.login,
                oldPassword = oldPassword,
                newPassword = newPassword
            )
        ).doOnSuccess {
            sessionRepository.token = it.token
            sessionRepository.sessionId = it.sessionId
        }.ignoreElement()
    }

    override fun deleteUser(confirmPassword: String): Single<DeleteUserStatus> {
        return selratraApi.deleteUser(
            DeleteUserApiModel.Request(
                confirmPassword
            )
        )
            .map {
                it.toDeleteUserStatus()
            }
    }

    override fun logout(fcmToken: String?): Completable {
        // Local session data is cleared whether the server call succeeds or fails
        return selratraApi.logout(fcmToken).doFinally {
            clear()
        }
    }

    /**
     * Sends the stored token, saves the returned session ID, then emits that same ID.
     */
    override fun remakeSessionId(): Single<String> {
        return selratraApi.remakeSessionId(
            RemakeSessionId.Request(
                token = sessionRepository.token
            )
        ).doOnSuccess {
            sessionRepository.sessionId = it.sessionId
        }.map { it.sessionId }
    }

    /**
     * Wipes both the session storage and the support info; logout also calls this after the API
     * call.
     */
    override fun clear() {
        sessionRepository.logout()
        SupportInfoCleaner.clearSupportInfo()
    }

    companion object {
        private fun Authentication.Response.getPersonalAccountsOrEmpty(): List<PersonalAccount> {
            return personalAccounts ?: emptyList()
        }

        private fun DeleteUserApiModel.Response.toDeleteUserStatus(): DeleteUserStatus {
            return DeleteUserStatus(
                statusCode = status ?: Status.UNKNOWN.code,
                error = error,
                message = message,
                validationErrors = validationErrors
            )
        }
    }
}
