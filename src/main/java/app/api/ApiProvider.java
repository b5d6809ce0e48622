package app.api;

import app.selratra.ru.selratra.data.remote.SelratraApi;

/**
 * Holds one SelratraApi instance, fixed at construction and exposed as a public final field.
 */
public final class ApiProvider {
    public final SelratraApi api;

    public ApiProvider(SelratraApi api) {
        this.api = api;
    }
}
