/*
 * Turns marketplace JSON from the remote API into domain models, keeps the last parsed marketplace
 * in memory, and stores the user's selected service ids through the shared-preferences wrapper.
 * getMainCategories must complete first, because its mapper fills cachedMarketplace. One of the
 * getServicesBy… methods must run next, because it derives copyCachedForm from that cache and
 * applies the stored selections to the cached services. getForm and saveOrder read copyCachedForm
 * and throw if it is still null. After a successful saveOrder, the cache, the form copy and the
 * stored selections are all reset. The "for meters" methods skip the cache and work only on the
 * form they are given or receive.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.local.sharedpreferences.MarketplaceSharedPreferences
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.marketplace.save.SaveOrder
import app.selratra.ru.selratra.domain.models.marketplace.services.Category
import app.selratra.ru.selratra.domain.models.marketplace.services.FieldPhone
import app.selratra.ru.selratra.domain.models.marketplace.services.Form
import app.selratra.ru.selratra.domain.models.marketplace.services.MainCategory
import app.selratra.ru.selratra.domain.models.marketplace.services.Marketplace
import app.selratra.ru.selratra.domain.models.marketplace.services.Service
import app.selratra.ru.selratra.domain.models.marketplace.services.ServiceDetails
import okhttp3.ResponseBody as p0_2
import io.reactivex.Single as j_2
import tg.b_2
import tg.MappedObservable as d_2
import app.api.ServicesApi
import org.json.JSONArray
import org.json.JSONObject

class MarketplaceRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val sharedPreferences: MarketplaceSharedPreferences
) : ServicesApi {

    /**
     * Per-category working copy of the cached form, which the user edits. It is set only by the
     * two getServicesBy… methods and cleared to null after an order is saved.
     */
    @JvmField var copyCachedForm: Form? = null
    /**
     * The most recently parsed marketplace. It is assigned only inside mapMainCategories and set
     * back to null after a successful saveOrder.
     */
    @JvmField var cachedMarketplace: Marketplace? = null
    override fun getCachedMarketplace(): Marketplace? = cachedMarketplace

    /**
     * If the store does not report the key, every stored selection is wiped before the id is
     * added. Selections therefore survive for only one category key at a time, and switching
     * categories drops the previous category's ids.
     */
    override fun addIdSelectedService(key: String, idService: Long) {
        if(!sharedPreferences.isExistsKey(key)) {
            sharedPreferences.clear()
        }
        sharedPreferences.addIdSelectedServices(key, idService)
    }

    override fun clear() {
        sharedPreferences.clear()
    }

    override fun getForm(): Form {
        return copyCachedForm ?: throw Exception("marketplace has not been received from the server yet")
    }

    override fun getFormForMeters(): j_2<Form> {
        return d_2(selratraApi.getMarketPlaceForm(), ::mapFormForMeters, 1)
    }

    /**
     * The whole response body is parsed as the form object itself, unlike mapMainCategories, where
     * the form sits under "form". The result is not cached.
     */
    fun mapFormForMeters(source: p0_2): Form {
        return preparedForm(JSONObject(source.string()))
    }

    override fun getMainCategories(): j_2<List<MainCategory>> {
        return d_2(selratraApi.getMarketplaceServices(), ::mapMainCategories, 1)
    }

    /**
     * The root object must hold both "servicesList" and "form". The marketplace is cached as a
     * side effect before the categories are returned. OkHttp's ResponseBody.string() consumes the
     * body, so it can be read only once.
     */
    fun mapMainCategories(source: p0_2): List<MainCategory> {
        val jsonRootObject = JSONObject(source.string())

        val mainCategories = preparedMainCategories(jsonRootObject)
        val form = preparedForm(jsonRootObject.getJSONObject("form"))
        cachedMarketplace = Marketplace(mainCategories, form)

        return cachedMarketplace!!.mainCategories
    }

    override fun getServiceDetails(action: String): j_2<ServiceDetails> {
        return selratraApi.getMarketPlaceServiceDetails(action)
    }

    /**
     * Returns an empty list and leaves copyCachedForm unchanged when no marketplace is cached. The
     * placeholder falls back to "" when no main category matches the key, but the later find uses
     * !!, so an unknown key then throws.
     */
    override fun getServicesBySubCategoryKeyMainCategory(subCategoryKeyMainCategory: String): List<Category> {
        val services = mutableListOf<Category>()

        cachedMarketplace?.let {
            val form = it.form
            val fieldPlaceHolder =
                cachedMarketplace?.mainCategories?.find { it.subCategoryKey == subCategoryKeyMainCategory }?.textAreaPlaceHolder
                    ?: ""
            // Each phone field is copied separately, so edits to the working form's phone fields
            // do not write back into the cached marketplace's form objects.
            copyCachedForm = form.copy(
                descriptionPlaceholder = fieldPlaceHolder,
                cellPhone = cachedMarketplace!!.form.cellPhone.copy(),
                mobilePhone = cachedMarketplace!!.form.mobilePhone.copy(),
                homePhone = cachedMarketplace!!.form.homePhone.copy(),
                workPhone = cachedMarketplace!!.form.workPhone.copy()
            )
            val mainCategory =
                cachedMarketplace!!.mainCategories.find { it.subCategoryKey == subCategoryKeyMainCategory }!!
            // These are the cached Category objects themselves. The selected flags set below are
            // written into cachedMarketplace and stay there until the next selection pass.
            val copyCategories = mainCategory.categories
            val idsSelectedServices = sharedPreferences.getIdsSelectedServices(subCategoryKeyMainCategory)
            for (category in copyCategories) {
                for (service in category.services) {
                    // Example: if the stored ids are [5, 9], a service with id 9 is marked
                    // selected and one with id 7 is cleared.
                    service.selected = idsSelectedServices.contains(service.id)
                }
            }
            services.addAll(copyCategories)
        }

        return services
    }

    /**
     * Same as the method above, but it matches and reads stored ids by the main category's type
     * instead of its subCategoryKey. It also throws instead of returning an empty list when
     * nothing is cached, and returns the cached list directly.
     */
    fun getServicesByTypeMainCategory(typeMainCategory: String): List<Category> {
        val form = cachedMarketplace?.form
            ?: throw Exception("marketplace has not been received from the server yet")
        val fieldPlaceHolder =
            cachedMarketplace?.mainCategories?.find { it.type == typeMainCategory }?.textAreaPlaceHolder
                ?: ""
        copyCachedForm = form.copy(
            descriptionPlaceholder = fieldPlaceHolder,
            cellPhone = cachedMarketplace!!.form.cellPhone.copy(),
            mobilePhone = cachedMarketplace!!.form.mobilePhone.copy(),
            homePhone = cachedMarketplace!!.form.homePhone.copy(),
            workPhone = cachedMarketplace!!.form.workPhone.copy()
        )
        val category = cachedMarketplace!!.mainCategories.find { it.type == typeMainCategory }!!
        val categories = category.categories
        val idsSelectedServices = sharedPreferences.getIdsSelectedServices(typeMainCategory)
        for (copyCategory in categories) {
            for (service in copyCategory.services) {
                service.selected = idsSelectedServices.contains(service.id)
            }
        }
        return categories
    }

    /**
     * A missing array yields an empty list. Each element needs "title" and "level", otherwise
     * org.json throws JSONException.
     */
    private fun getCategories(categories: JSONArray?): List<Category> {
        if(categories == null) {
            return emptyList()
        }
        val mutableCategories = mutableListOf<Category>()
        for (i in 0 until categories.length()) {
            val category = categories.getJSONObject(i)

            val title = category.getString("title")
            val level = category.getInt("level")
            val services = getServices(category.getJSONArrayOrNull("services"))

            mutableCategories.add(
                Category(
                    title,
                    level,
                    services
                )
            )
        }
        return mutableCategories
    }

    /**
     * Every parsed service starts unselected, and the flag is set later from stored ids.
     * detailsUrl is null when the key is absent. id, title, unit and cost are required.
     */
    private fun getServices(services: JSONArray?): List<Service> {
        if(services == null) {
            return emptyList()
        }
        val mutableServices = mutableListOf<Service>()
        for (i in 0 until services.length()) {
            val service = services.getJSONObject(i)

            val id = service.getLong("id")
            val title = service.getString("title")
            val unit = service.getString("unit")
            val cost = service.getString("cost")
            val detailsUrl =
                if(service.has("detailsUrl")) service.getString("detailsUrl") else null

            mutableServices.add(
                Service(
                    id,
                    title,
                    unit,
                    cost,
                    false,
                    detailsUrl
                )
            )
        }
        return mutableServices
    }

    /**
     * True when at least one id is stored under the key.
     */
    override fun hasSelectedServices(key: String): Boolean {
        return sharedPreferences.getIdsSelectedServices(key).isNotEmpty()
    }

    override fun removeIdSelectedService(key: String, idService: Long) {
        sharedPreferences.removeIdSelectedServices(key, idService)
    }

    /**
     * A free-text order (isAnyForm) sends the description with no service ids. Otherwise it sends
     * the stored ids under typeMainCategory with an empty description. The phones always come from
     * copyCachedForm, so a getServicesBy… call must come first or this throws before any request
     * is built.
     */
    override fun saveOrder(typeMainCategory: String, isAnyForm: Boolean): j_2<SaveOrder.Response> {
        val descriptionValue: String
        val idsSelectedServices: List<Long>

        when {
            copyCachedForm != null -> {
                if(isAnyForm) {
                    descriptionValue = copyCachedForm!!.descriptionValue
                    idsSelectedServices = listOf()
                } else {
                    idsSelectedServices = sharedPreferences.getIdsSelectedServices(typeMainCategory)
                    descriptionValue = ""
                }
            }
            else -> throw Exception("copeCachedForm not init")
        }

        val saveOrder = SaveOrder.Request(
            description = descriptionValue,
            servicesIds = idsSelectedServices,
            cellPhone = copyCachedForm!!.cellPhone.value,
            mobilePhone = copyCachedForm!!.mobilePhone.value,
            homePhone = copyCachedForm!!.homePhone.value,
            workPhone = copyCachedForm!!.workPhone.value
        )

        // After a successful response the cached data and selected services are reset
        return b_2(selratraApi.saveOrder(saveOrder), 3) {
            cachedMarketplace = null
            copyCachedForm = null
            sharedPreferences.clear()
        }
    }

    /**
     * Builds the request only from the given form, with no service ids, and does not touch the
     * cache or the stored selections.
     */
    override fun saveOrderForMeters(form: Form): j_2<SaveOrder.Response> {
        return selratraApi.saveOrder(
            SaveOrder.Request(
                description = form.descriptionValue,
                servicesIds = listOf(),
                cellPhone = form.cellPhone.value,
                mobilePhone = form.mobilePhone.value,
                homePhone = form.homePhone.value,
                workPhone = form.workPhone.value
            )
        )
    }

    /**
     * The subCategories object must contain the key, or getJSONObject throws. An absent "category"
     * array yields an empty list.
     */
    private fun getSubCategory(subCategories: JSONObject, key: String): List<Category> {
        val category = subCategories.getJSONObject(key)
        val categories = getCategories(category.getJSONArrayOrNull("category"))
        return categories
    }

    /**
     * fieldGroup needs at least two entries. Index 0 supplies the form title, and index 1 supplies
     * the description title and the field list.
     */
    private fun preparedForm(json: JSONObject): Form {
        val fieldGroup = json.getJSONArray("fieldGroup")

        val formTitleApplication = fieldGroup.getJSONObject(0).getString("title")
        val descriptionTitle = fieldGroup.getJSONObject(1).getString("title")

        // Phones absent from the fields list keep these default FieldPhone instances. For example,
        // fields with only cell_phone and work_phone leave mobilePhone and homePhone at their
        // defaults.
        var cellPhone = FieldPhone()
        var mobilePhone = FieldPhone()
        var homePhone = FieldPhone()
        var workPhone = FieldPhone()

        val fields = fieldGroup.getJSONObject(1).getJSONArray("fields")
        for (i in 0 until fields.length()) {
            val field = fields.getJSONObject(i)
            val name = field.getString("name")
            val titleField = field.getString("title")
            val placeHolderField =
                if(field.has("placeHolder")) field.getString("placeHolder") else ""
            // A missing or null value becomes "", so a phone value is never null here.
            val valueField = field.getStringOrNull("value") ?: ""
            val fieldPhone = FieldPhone(
                titleField,
                placeHolderField,
                valueField
            )
            // Field names outside these four are ignored. If a name repeats, the last matching
            // field wins.
            when (name) {
                "cell_phone" -> cellPhone = fieldPhone
                "mobile_phone" -> mobilePhone = fieldPhone
                "home_phone" -> homePhone = fieldPhone
                "work_phone" -> workPhone = fieldPhone
            }
        }
        // The second and third constructor arguments start as empty strings. Only the selection
        // methods later set descriptionPlaceholder on the working copy.
        val form = Form(
            formTitleApplication,
            "",
            "",
            descriptionTitle,
            cellPhone,
            mobilePhone,
            homePhone,
            workPhone
        )
        return form
    }

    /**
     * "servicesList" is required. If its "mainCategories" array is missing, the result is an empty
     * list and the subcategories are never read.
     */
    private fun preparedMainCategories(json: JSONObject): List<MainCategory> {
        val mainCategories = mutableListOf<MainCategory>()
        val rootCategoriesList = json.getJSONObject("servicesList")
        val mainCategoryObjects = rootCategoriesList.getJSONArrayOrNull("mainCategories")
            ?: return emptyList()

        for (i in 0 until mainCategoryObjects.length()) {
            val mainCategory = mainCategoryObjects.getJSONObject(i)
            val titleMainCategory = mainCategory.getString("title")
            // This may be null, which is why the placeholder lookups in the selection methods fall
            // back to "".
            val fieldPlaceHolder = mainCategory.getStringOrNull("textAreaPlaceHolder")
            val typeMainCategory = mainCategory.getString("type")
            val subCategoryKey = mainCategory.getString("subCategoryKey")
            // Looked up again on each iteration. It must exist whenever at least one main category
            // is present, because getJSONObject throws otherwise.
            val subCategories = rootCategoriesList.getJSONObject("subCategories")
            val categories = getSubCategory(subCategories, subCategoryKey)
            mainCategories.add(
                MainCategory(
                    titleMainCategory,
                    fieldPlaceHolder,
                    typeMainCategory,
                    categories,
                    subCategoryKey
                )
            )
        }

        return mainCategories
    }
}
