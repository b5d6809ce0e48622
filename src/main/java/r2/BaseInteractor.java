/*
 * Base for the interactors shown. It holds the authorization API and supplies two kinds of helper:
 * static readers that pull text out of an HTTP error body, and wrappers that put an Rx source
 * behind an adapter built around a callback holding this interactor. Subclasses chain the
 * wrappers, such as wrapObservable over wrapCompletable of a repository Single, or mapError over
 * wrapSingle of a Completable.
 */
package r2;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list2.ItemCallback;
import app.ui.list2.MultiplexedCallback;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsFunctionAdapter;

import retrofit2.HttpException;

import app.api.AuthApi;

import w1.StringBuilderUtils;

public abstract class BaseInteractor {
    public final AuthApi authorizationRepository;

    public BaseInteractor(AuthApi authorizationRepository) {
        Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
        this.authorizationRepository = authorizationRepository;
    }

    /**
     * Returns the JSON "title" string of the error body, or null when there is no response or
     * body, the text is not JSON, or it has no "title". An IOException from reading the body goes
     * to the caller.
     */
    public static String extractTitle(HttpException exception) throws java.io.IOException {
        retrofit2.Response response = exception.response();
        if (response != null) {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                // ResponseBody.string reads the whole stream and closes it, so one exception's
                // error body can be read only once; calling a second extractor on the same
                // exception meets an already consumed body.
                String body = errorBody.string();
                if (body != null) {
                    try {
                        JSONObject obj = new JSONObject(body);
                        return obj.getString("title");
                    } catch (JSONException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the JSON "message" when present, otherwise the raw body text, and falls back to the
     * default error string only when the response, the body or its text is missing. Example:
     * {"message":"Not found"} gives "Not found", while {"code":5} lacks "message", so getString
     * throws and the whole {"code":5} text is returned.
     */
    public static String extractMessage(HttpException exception) throws java.io.IOException {
        retrofit2.Response response = exception.response();
        String body;
        if (response != null) {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                body = errorBody.string();
                if (body != null) {
                    try {
                        JSONObject obj = new JSONObject(body);
                        body = obj.getString("message");
                    } catch (JSONException e) {
                        // a body that is not JSON is returned as it is
                    }
                    if (body != null) {
                        return body;
                    }
                }
            }
        }
        BaseApp app = BaseApp.instance;
        // Default text from the app resources, reached only on the missing-response or
        // missing-body paths.
        String fallback = StringBuilderUtils.getString(R.string.error_default, "getString(...)");
        return fallback;
    }

    /**
     * Builds a qg.d_2 over the Completable with mode 1 and an adapter around a MultiplexedCallback
     * that holds this interactor, kind 24 and the same source.
     */
    public final qg.d_2 wrapSingle(io.reactivex.Completable source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        MultiplexedCallback result = new MultiplexedCallback(this, 24, source);
        SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(2, result);
        return new qg.d_2(source, 1, adapter);
    }

    /**
     * Same pattern for a Single: a MultiplexedCallback of kind 25 goes inside a
     * SettingsFunctionAdapter, and the result is a MappedObservable over the source.
     */
    public final tg.MappedObservable wrapCompletable(io.reactivex.Single source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        MultiplexedCallback result = new MultiplexedCallback(this, 25, source);
        SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(5, result);
        return new tg.MappedObservable(source, adapter, 2);
    }

    /**
     * Takes the output of wrapSingle and layers one more adapter on it, this time around an
     * ItemCallback of kind 17. It does no null check on source.
     */
    public final qg.d_2 mapError(qg.d_2 source) {
        ItemCallback result = new ItemCallback(this, 17);
        SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(3, result);
        return new qg.d_2(source, 1, adapter);
    }

    /**
     * Usually the outer layer over wrapCompletable's result, wrapping it with an adapter around an
     * ItemCallback of kind 18.
     */
    public final tg.MappedObservable wrapObservable(io.reactivex.Single source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        ItemCallback result = new ItemCallback(this, 18);
        SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(4, result);
        return new tg.MappedObservable(source, adapter, 2);
    }
}
