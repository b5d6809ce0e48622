/*
 * Profile queries for apartment, house, organization, personal accounts, badges and support data
 * each return a Single; loadMenu takes organization, device and token and only completes or fails.
 */
package app.api;

import io.reactivex.Completable;

import io.reactivex.Single;

public interface ProfileApi {
    Single getApartmentInformation();

    Single getHouseInformation();

    Single getOrganizationInformation();

    Single getPersonalAccounts();

    Single getProfileInformation();

    Single getStateBadges();

    Single getSupportingInformation();

    Completable loadMenu(String orgId, String deviceId, String token);
}
