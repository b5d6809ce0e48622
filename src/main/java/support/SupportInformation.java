package support;

import supportinfo.AppInfo;
import supportinfo.SupportContacts;

/**
 * The support information cached as JSON under key_support_information: the device the app runs
 * on and the user's contacts, which the tech-support e-mail is filled from.
 */
public final class SupportInformation {
    public final AppInfo appInfo;
    public final SupportContacts profile;

    public SupportInformation(AppInfo appInfo, SupportContacts profile) {
        this.appInfo = appInfo;
        this.profile = profile;
    }
}
