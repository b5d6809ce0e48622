/*
 * Declares the HTTP endpoints of the resident-account backend as a Retrofit interface, one
 * annotated method per call. Each method returns an RxJava Single (imported under the alias j_2)
 * or a Completable, and Retrofit's RxJava adapter sends the request when the result is subscribed.
 * Typed responses go through the configured converter, while ResponseBody results reach the caller
 * unparsed. The URL, headers and body come only from the annotations and arguments; session
 * identity is added later in the OkHttp chain. Several methods share a template such as
 * "/2.0/{action}" or "/3.0/receipts" and differ only in HTTP method, query or response type.
 */
package app.selratra.ru.selratra.data.remote

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import app.selratra.ru.selratra.data.remote.models.PaymentsHistoryResponse
import app.selratra.ru.selratra.data.remote.models.PaymentsHistoryTypeResponse
import app.selratra.ru.selratra.domain.models.AppealsCounter
import app.selratra.ru.selratra.domain.models.DeviceApiModel
import app.selratra.ru.selratra.domain.models.apartment.ApartmentInformation
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealCreateEdit
import app.selratra.ru.selratra.domain.models.authentication.Authentication
import app.selratra.ru.selratra.domain.models.change_password.ChangePassword
import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserApiModel
import app.selratra.ru.selratra.domain.models.document.DocumentPage
import app.selratra.ru.selratra.domain.models.file.File
import app.selratra.ru.selratra.domain.models.house.HouseInformation
import app.selratra.ru.selratra.domain.models.marketplace.save.SaveOrder
import app.selratra.ru.selratra.domain.models.marketplace.services.ServiceDetails
import app.selratra.ru.selratra.domain.models.menu.BunchMenu
import app.selratra.ru.selratra.domain.models.meters.Answer
import app.selratra.ru.selratra.domain.models.meters.common.Meters
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeters
import app.selratra.ru.selratra.domain.models.news.NewsApiModel
import app.selratra.ru.selratra.domain.models.news.NewsItem
import app.selratra.ru.selratra.domain.models.news.NewsPage
import app.selratra.ru.selratra.domain.models.notifications.Notification
import app.selratra.ru.selratra.domain.models.notifications.NotificationPage
import app.selratra.ru.selratra.domain.models.notifications.NotificationsApiModel
import app.selratra.ru.selratra.domain.models.organization.OrganizationInformation
import app.selratra.ru.selratra.domain.models.paid_receipts.details.DetailsPaidReceipt
import app.selratra.ru.selratra.domain.models.paid_receipts.list.BunchPaidReceipt
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import app.selratra.ru.selratra.domain.models.pass.api.VisitorApiModel
import app.selratra.ru.selratra.domain.models.payments.Payments
import app.selratra.ru.selratra.domain.models.personal_accounts.CatalogPersonalAccounts
import app.selratra.ru.selratra.domain.models.profile.ProfileInformation
import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountDetails
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountList
import app.selratra.ru.selratra.domain.models.reciepts.AnnualReceipts
import app.selratra.ru.selratra.domain.models.reciepts.DetailsReceipt
import app.selratra.ru.selratra.domain.models.reciepts.ReceiptsByYear
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptDetails
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList
import app.selratra.ru.selratra.domain.models.remake_session.RemakeSessionId
import app.selratra.ru.selratra.domain.models.request.Rate
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestCreateEdit
import app.selratra.ru.selratra.domain.models.request.list.BunchRequests
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel
import app.selratra.ru.selratra.domain.models.version.Version
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraDetails
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraList
import app.selratra.ru.selratra.domain.models.votes.VoteApiModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import io.reactivex.Completable
import io.reactivex.Single as j_2
import java.util.HashMap

/**
 * Paths start with "/", so each resolves from the root of the base URL's host and any path in the
 * base URL is dropped. Methods declare Organization-Id and Account-Id only where a call may need
 * values other than the session's. SelratraInterceptor replaces a missing value or -1 with the
 * session's.
 */
interface SelratraApi {

    // account

    @GET("/2.0/profile/accounts")
    fun getCatalogPersonalAccounts(): j_2<CatalogPersonalAccounts>

    @GET("/2.0/profile")
    fun getProfileInformation(): j_2<ProfileInformation>

    /**
     * No per-call ids are taken here, so the session's Organization-Id and Account-Id decide which
     * accounts the server returns.
     */
    @GET("/2.0/accounts")
    fun getRealEstateAccounts(): j_2<RealEstateAccountList>

    /**
     * Retrofit URL-encodes a non-encoded path value, so an id containing "/" stays one segment
     * ("a/b" becomes "a%2Fb").
     */
    @GET("/2.0/accounts/{id}")
    fun getRealEstateAccountDetails(
        @Path("id") id: String,
    ): j_2<RealEstateAccountDetails>

    @GET("/2.0/house")
    fun getHouseInformation(): j_2<HouseInformation>

    @GET("/2.0/apartment")
    fun getApartmentInformation(): j_2<ApartmentInformation>

    @GET("/2.0/organization")
    fun getOrganizationInformation(): j_2<OrganizationInformation>

    // authentication

    @POST("/2.0/authentication")
    fun signIn(
        @Body body: Authentication.Request,
    ): j_2<Authentication.Response>

    /**
     * The body and response types are the only contract here; nothing in this interface stores the
     * returned session id.
     */
    @POST("/2.0/remakeSessionID")
    fun remakeSessionId(
        @Body body: RemakeSessionId.Request,
    ): j_2<RemakeSessionId.Response>

    /**
     * Retrofit leaves out a query parameter whose value is null, so logout(null) requests
     * "/2.0/logout" with no token.
     */
    @GET("/2.0/logout")
    fun logout(@Query("token") token: String?): Completable

    /**
     * The Completable completes on a 2xx status and fails with an HttpException otherwise; any
     * response body is ignored.
     */
    @POST("/2.0/device-registration/register")
    fun deviceRegistration(
        @Body request: DeviceApiModel.DeviceRegistrationRequest,
    ): Completable

    @HTTP(method = "DELETE", path = "/2.0/device-registration/token", hasBody = true)
    fun deviceRemoving(
        @Body request: DeviceApiModel.DeviceRemovingRequest,
    ): Completable

    @POST("/2.0/changePassword")
    fun changePassword(
        @Body body: ChangePassword.Request,
    ): j_2<ChangePassword.Response>

    /**
     * The os value becomes a single encoded path segment, so the server sees "/2.0/version/<os>".
     */
    @GET("/2.0/version/{os}")
    fun getVersionApplication(
        @Path("os") os: String,
    ): j_2<Version>

    @POST("/2.0/app-rating/save")
    fun rateApp(@Body request: RateAppApiModel.RateAppRequest): j_2<RateAppApiModel.RateAppResponse>

    /**
     * Unlike rateApp, this call returns no payload, so only success or failure reaches the caller.
     */
    @POST("/2.0/app-rating/update")
    fun rateAppUpdating(
        @Body request: RateAppApiModel.RateAppUpdatingRequest,
    ): Completable

    @POST("/2.0/delete_user")
    fun deleteUser(@Body body: DeleteUserApiModel.Request): j_2<DeleteUserApiModel.Response>

    // documents

    @GET("/2.0/documents")
    fun getDocuments(
        @Query("page") offset: Int,
        @Query("page_size") limit: Int,
    ): j_2<DocumentPage>

    // meters

    @GET("/2.0/meters")
    fun getMeters(): j_2<Meters.Response>

    @POST("/2.0/meters")
    fun sendMeters(
        @Body modelMeters: Meters.Request,
    ): j_2<Answer>

    @GET("/2.0/meters/history")
    fun getNorroNex(): j_2<@JvmSuppressWildcards ResponseBody>

    @GET("/2.0/meters/consumption")
    fun getConsumptionMeters(): j_2<@JvmSuppressWildcards ResponseBody>

    // reduced_meters

    @GET("/2.0/reduced-meters")
    fun getReducedMeters(): j_2<ReducedMeters.Response>

    /**
     * Uses the same path as getReducedMeters. The HTTP method alone selects reading or sending.
     */
    @POST("/2.0/reduced-meters")
    fun sendReducedMeters(
        @Body modelMetersReduced: ReducedMeters.Request,
    ): j_2<Answer>

    @GET("/2.0/reduced-meters/history")
    fun getHistoryReducedMeters(): j_2<@JvmSuppressWildcards ResponseBody>

    // news

    @GET("/2.0/news/counter")
    fun getNewsNotReadCounter(): j_2<NewsApiModel.NewsCounterResponse>

    /**
     * Both news list calls take a page number in the path. They differ only in the "from-page"
     * segment that selects the server endpoint.
     */
    @GET("/2.0/news_list/{page}")
    fun getNewsList(
        @Path("page") page: Int,
    ): j_2<NewsPage>

    @GET("/2.0/news_list/from-page/{page}")
    fun getNewsListFromPage(
        @Path("page") page: Int,
    ): j_2<NewsPage>

    /**
     * The same Organization-Id / Account-Id rule holds for every method below that declares them.
     * Passing -1 makes SelratraInterceptor use the session's ids. Any other value is sent as given.
     */
    @GET("/2.0/news/{id}")
    fun getNewsDetails(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("id") id: Long,
    ): j_2<NewsItem>

    /**
     * The read and not-read calls share one request and response type and differ only in the path.
     */
    @POST("/2.0/news/make_read")
    fun setNewsAsRead(
        @Body request: NewsApiModel.NewsMakeReadOrNotRequest,
    ): j_2<NewsApiModel.NewsMakeReadOrNotResponse>

    @POST("/2.0/news/make_not_read")
    fun setNewsAsNotRead(
        @Body request: NewsApiModel.NewsMakeReadOrNotRequest,
    ): j_2<NewsApiModel.NewsMakeReadOrNotResponse>

    // files

    @Multipart
    @POST
    fun uploadFile(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Url url: String,
        @Part file: MultipartBody.Part,
    ): j_2<File>

    @GET
    fun downloadFile(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Url url: String,
    ): j_2<@JvmSuppressWildcards ResponseBody>

    // notifications

    @GET("/2.0/push-history/pushes/{deviceToken}/page/{page}")
    fun getPushes(
        @Path("deviceToken") deviceToken: String,
        @Path("page") page: Int,
    ): j_2<NotificationPage>

    /**
     * Each path value is encoded separately, so a device token with reserved characters cannot add
     * extra segments.
     */
    @GET("/2.0/push-history/pushes/{deviceToken}/from-page/{page}")
    fun getPushesFromPage(
        @Path("deviceToken") deviceToken: String,
        @Path("page") page: Int,
    ): j_2<NotificationPage>

    /**
     * Retrofit binds path parameters by name, not by position. Declaring id before type still
     * builds "/push/{type}/{id}".
     */
    @GET("/2.0/push-history/push/{type}/{id}")
    fun getPushDetails(
        @Path("id") id: String,
        @Path("type") type: String,
    ): j_2<Notification>

    @POST("/2.0/push-history/push/status")
    fun setPushStatus(@Body request: NotificationsApiModel.PushIdsRequest): j_2<NotificationsApiModel.PushStatusResponse>

    /**
     * Returns a count for one device token. A token unknown to the server is handled by the server
     * alone.
     */
    @GET("/2.0/push-history/amount/{deviceToken}")
    fun getPushAmount(@Path("deviceToken") deviceToken: String): j_2<NotificationsApiModel.PushNotReadAmountResponse>

    // menu

    @GET("/2.0/menu")
    fun fetchMenu(): j_2<BunchMenu>

    // payment-history

    @GET("/2.0/payment-history")
    fun fetchPaymentHistory(): j_2<PaymentsHistoryResponse>

    /**
     * type and page fill consecutive segments, so ("x", 2) requests
     * "/2.0/payment-history/x/page/2".
     */
    @GET("/2.0/payment-history/{type}/page/{page}")
    fun fetchPaymentsHistoryType(
        @Path("type") type: String,
        @Path("page") page: Int,
    ): j_2<PaymentsHistoryTypeResponse>

    // appeals

    @GET("/2.0/appeals/counter")
    fun fetchAppealsCount(): j_2<@JvmSuppressWildcards AppealsCounter>

    @GET("/2.0/appeals")
    fun getAppeals(): j_2<@JvmSuppressWildcards ResponseBody>

    /**
     * With encoded = true, action is inserted verbatim: "appeals/create" yields
     * "/2.0/appeals/create" with its slash kept as a separator. Reserved characters are not
     * escaped, so the caller must pass an already encoded path.
     */
    @GET("/2.0/{action}")
    fun getAppealCreateForm(
        @Path("action", encoded = true) action: String,
    ): j_2<@JvmSuppressWildcards ResponseBody>

    /**
     * Edit forms come back as a raw body like the create form, so the caller reads both the same
     * way.
     */
    @GET("/2.0/appeals/update/{id}")
    fun getAppealEditForm(
        @Path("id") id: Long,
    ): j_2<@JvmSuppressWildcards ResponseBody>

    @POST("/2.0/appeals/create")
    fun createAppeal(@Body body: AppealCreateEdit): Completable

    /**
     * Create and update send the same AppealCreateEdit body. Only the path and the id decide
     * whether a new appeal is made.
     */
    @POST("/2.0/appeals/update/{id}")
    fun updateAppeal(
        @Path("id") id: Long,
        @Body body: AppealCreateEdit,
    ): Completable

    /**
     * The map is serialized by the configured converter into the request body. Its keys and values
     * are whatever the caller puts in.
     */
    @POST("/2.0/appeals/add-message/{id}")
    fun sendMessage(
        @Path("id") id: Long,
        @Body body: HashMap<String, @JvmSuppressWildcards Any>,
    ): Completable

    /**
     * The appeal to delete travels in the map body, not in the path, unlike the other appeal
     * calls.
     */
    @POST("/2.0/appeals/delete")
    fun deleteAppeal(@Body body: HashMap<String, @JvmSuppressWildcards Any>): Completable

    @GET("/2.0/appeals/view/{id}")
    fun fetchDetailsAppeal(@Path("id") id: Long): j_2<@JvmSuppressWildcards ResponseBody>

    // requests

    @GET("/2.0/{action}")
    fun fetchRequestCreateForm(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("action", encoded = true) action: String,
    ): j_2<@JvmSuppressWildcards ResponseBody>

    /**
     * Takes no ids, so the list always follows the session's organization and account.
     */
    @GET("/2.0/requests")
    fun fetchRequests(): j_2<BunchRequests>

    /**
     * Explicit ids let a request be created under an account other than the session's. Per the
     * interface's rule, -1 falls back to the session's.
     */
    @POST("/2.0/requests")
    fun createRequest(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Body requestCreateEdit: RequestCreateEdit,
    ): Completable

    @GET("/2.0/requests/view/{id}")
    fun fetchDetailsRequest(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("id") id: Long,
    ): j_2<@JvmSuppressWildcards ResponseBody>

    /**
     * Returns the edit form as raw JSON, like fetchRequestCreateForm, for the caller to parse.
     */
    @GET("/2.0/requests/edit/{id}")
    fun fetchRequestEditForm(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("id") id: Long,
    ): j_2<@JvmSuppressWildcards ResponseBody>

    @POST("/2.0/requests/update/{id}")
    fun updateRequest(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("id") id: Long,
        @Body requestCreateEdit: RequestCreateEdit,
    ): Completable

    /**
     * The rating travels as the converter-serialized body of the Rate object.
     */
    @POST("/2.0/requests/feedback/{id}")
    fun sendFeedback(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("id") id: Long,
        @Body request: Rate,
    ): Completable

    @FormUrlEncoded
    @POST("/2.0/requests/recall/{request}")
    fun refuseRequest(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("request") id: Long,
        @Field("answer") reason: String,
    ): Completable

    // payments

    @GET("/2.0/payments")
    fun fetchPayments(): j_2<Payments>

    // paid_receipts

    @GET("/2.0/paid-services")
    fun fetchBunchPaidReceipt(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
    ): j_2<BunchPaidReceipt>

    /**
     * Organization and account headers let receipts of a non-session account be fetched.
     */
    @GET("/2.0/paid-services/{id}")
    fun fetchDetailsPaidReceipt(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Path("id") id: Long,
    ): j_2<DetailsPaidReceipt>

    // receipts

    @GET("/3.0/receipts/{year}/receipt/{month}")
    fun fetchDetailsReceipt(
        @Path("year") year: Int,
        @Path("month") month: Int,
    ): j_2<DetailsReceipt>

    /**
     * Same path as the other "/3.0/receipts" calls, but year and month go in the query string: (y,
     * m) requests "/3.0/receipts?year=y&month=m".
     */
    @GET("/3.0/receipts")
    fun fetchDetailsReceipt2(
        @Query("year") year: Int,
        @Query("month") month: Int,
    ): j_2<ReceiptDetails>

    @GET("/3.0/receipts/{year}")
    fun fetchReceiptsByYear(@Path("year") year: Int): j_2<ReceiptsByYear>

    /**
     * This call and the first fetchAnnualReceiptsList send identical requests to "/3.0/receipts".
     * They differ only in the type the response is parsed into.
     */
    @GET("/3.0/receipts")
    fun fetchAnnualReceipts(): j_2<AnnualReceipts>

    @GET("/3.0/receipts")
    fun fetchAnnualReceiptsList(): j_2<ReceiptList>

    /**
     * This overload adds a year query parameter as a String. The server filters by it, and the
     * request is otherwise the same as the no-argument form.
     */
    @GET("/3.0/receipts")
    fun fetchAnnualReceiptsList(@Query("year") year: String): j_2<ReceiptList>

    // settings

    @GET("/2.0/settings")
    fun getSettings(): j_2<SettingsApiModel.SettingsGetResponse>

    /**
     * The settings endpoint comes from the caller through the encoded action, so the path is used
     * verbatim.
     */
    @POST("/2.0/{action}")
    fun updateSettings(
        @Path("action", encoded = true) action: String,
        @Body request: SettingsApiModel.SettingsValue,
    ): Completable

    @GET("/2.0/settings/refusal_of_paper_receipts")
    fun getSettingsRefusalOfPaperReceipts(): j_2<SettingsApiModel.SettingsItemsData>

    /**
     * User-Id is sent exactly as passed. The interceptor resolves only Organization-Id and
     * Account-Id, so -1 gets no fallback here.
     */
    @POST("/2.0/settings/refusal_of_paper_receipts")
    fun changeSettingsRefusalOfPaperReceipts(
        @Header("Organization-Id") orgId: Long,
        @Header("Account-Id") accountId: Long,
        @Header("User-Id") userId: Long,
        @Body request: SettingsApiModel.SettingsValueRequest,
    ): Completable

    @GET("/2.0/settings/notification_settings_categories")
    fun getSettingsNotificationsCategories(): j_2<SettingsApiModel.NotificationSettingsCategoryResponse>

    /**
     * Each list element becomes a repeated query parameter: [3, 5] gives
     * notification_ids=3&notification_ids=5. An empty list adds nothing for that name.
     */
    @GET("/2.0/settings/notification_settings")
    fun getSettingsNotifications(
        @Query("token") token: String,
        @Query("category_id") categoryId: Int,
        @Query("notification_ids") notificationIds: List<Int>?,
        @Query("delivery_channels") deliveryChannelIds: List<Int>?,
    ): j_2<SettingsApiModel.SettingsItemsData>

    /**
     * Shares its path with getSettingsNotifications. Reading uses GET with query parameters, and
     * changing uses POST with a body.
     */
    @POST("/2.0/settings/notification_settings")
    fun changeSettingsNotifications(
        @Body request: SettingsApiModel.SettingsValueRequest,
    ): Completable

    // marketplace

    @GET("/2.0/marketplace/form")
    fun getMarketPlaceForm(): j_2<@JvmSuppressWildcards ResponseBody>

    @GET("/2.0/marketplace/list")
    fun getMarketplaceServices(): j_2<@JvmSuppressWildcards ResponseBody>

    /**
     * Unlike the other "/2.0/{action}" marketplace calls, this response is parsed into
     * ServiceDetails rather than left raw.
     */
    @GET("/2.0/{action}")
    fun getMarketPlaceServiceDetails(
        @Path("action", encoded = true) action: String,
    ): j_2<ServiceDetails>

    /**
     * The order travels as the request body, and the server's confirmation is parsed into
     * SaveOrder.Response.
     */
    @POST("/2.0/marketplace/save")
    fun saveOrder(@Body body: SaveOrder.Request): j_2<SaveOrder.Response>

    // pass

    @GET("/3.0/pass")
    fun getListPass(
        @Query("type") type: String,
        @Query("page") page: Int,
    ): j_2<PassApiModel.PassListResponse>

    @GET("/3.0/pass/create")
    fun getCreateFormPass(
        @Query("type") type: String,
    ): j_2<PassApiModel.PassCreateFormResponse>

    /**
     * The id goes in the path while type stays in the query: (7, "t") requests
     * "/3.0/pass/7?type=t".
     */
    @GET("/3.0/pass/{id}")
    fun getDetailsPass(
        @Path("id") id: Long,
        @Query("type") type: String,
    ): j_2<PassApiModel.PassDetailsResponse>

    /**
     * A null count or page is left out of the URL. search is always sent, and an empty string
     * gives "search=".
     */
    @GET("/3.0/pass/requester_note")
    fun getRequesterNote(
        @Query("search") search: String,
        @Query("count") count: Int?,
        @Query("page") page: Int?,
    ): j_2<PassApiModel.PassNotesResponse>

    /**
     * Same optional count/page handling as getRequesterNote: null values drop the parameter.
     */
    @GET("/3.0/transports/brands")
    fun getTransportBrands(
        @Query("search") search: String,
        @Query("count") count: Int?,
        @Query("page") page: Int?,
    ): j_2<PassApiModel.PassTransportsBrandsResponse>

    /**
     * Identical query scheme to the brand search. Only the path and the response type differ.
     */
    @GET("/3.0/transports")
    fun getTransports(
        @Query("search") search: String,
        @Query("count") count: Int?,
        @Query("page") page: Int?,
    ): j_2<PassApiModel.PassTransportsResponse>

    /**
     * Both create calls POST to "/3.0/pass/create". Which body shape is sent depends only on which
     * method the caller picks.
     */
    @POST("/3.0/pass/create")
    fun createPassV2(@Body request: PassApiModel.PassCreateRequestV2): j_2<PassApiModel.PassCreateResponse>

    @POST("/3.0/pass/create")
    fun createPass(@Body request: PassApiModel.PassCreateRequest): j_2<PassApiModel.PassCreateResponse>

    // visitor

    @GET("/3.0/visitors")
    fun getListVisitor(
        @Query("lastname") lastName: String?,
        @Query("firstname") firstName: String?,
        @Query("middlename") middleName: String?,
    ): j_2<VisitorApiModel.VisitorListResponse>

    /**
     * The visitor to create goes in the body. Lookups use query parameters in getListVisitor
     * instead.
     */
    @POST("/3.0/visitors")
    fun createVisitor(@Body request: VisitorApiModel.VisitorCreateRequest): j_2<VisitorApiModel.VisitorCreateResponse>

    // votes

    @GET("/2.0/voting/list/{page}/{onPage}")
    fun getVoteList(
        @Path("page") page: Int,
        @Path("onPage") onPage: Int,
    ): j_2<VoteApiModel.VoteListResponse>

    /**
     * The id is a String here, unlike the Long ids of most other calls, and is encoded as one
     * segment.
     */
    @GET("/2.0/voting/view/{id}")
    fun getVoteView(@Path("id") id: String): j_2<VoteApiModel.VoteViewResponse>

    /**
     * The form, save and result calls all take a ready encoded action path. The caller supplies
     * each endpoint, including any vote id.
     */
    @GET("/2.0/{action}")
    fun getVoteForm(
        @Path("action", encoded = true) action: String,
    ): j_2<VoteApiModel.VoteFormResponse>

    /**
     * The save call is parsed into the same VoteFormResponse as getVoteForm, so the caller can
     * render the returned form again.
     */
    @POST("/2.0/{action}")
    fun saveVoteAnswers(
        @Path("action", encoded = true) action: String,
        @Body request: VoteApiModel.VoteFormSaveRequest,
    ): j_2<VoteApiModel.VoteFormResponse>

    @GET("/2.0/{action}")
    fun getVoteResults(
        @Path("action", encoded = true) action: String,
    ): j_2<VoteApiModel.VoteResultResponse>

    // cameras

    @GET("/2.0/cameras")
    fun getVideoCameraList(): j_2<VideoCameraList>

    /**
     * The camera id is a String path segment, encoded by Retrofit.
     */
    @GET("/2.0/cameras/{id}")
    fun getVideoCameraDetails(
        @Path("id") id: String,
    ): j_2<VideoCameraDetails>
}
