package app.api;

import calls.SendMessageCall;

import hg.j_2;

/**
 * Only loadMenu takes explicit organization, device and token arguments, and it returns
 * SendMessageCall.
 */
public interface ProfileApi {
    j_2 getApartmentInformation();

    j_2 getHouseInformation();

    j_2 getOrganizationInformation();

    j_2 getPersonalAccounts();

    j_2 getProfileInformation();

    j_2 getStateBadges();

    j_2 getSupportingInformation();

    SendMessageCall loadMenu(String orgId, String deviceId, String token);
}
