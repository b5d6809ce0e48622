package presentation.realestate.creating;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Organizations offered by the organization dialog of the real estate creating screen, fixed like FlatOptions. */
public abstract class OrganizationOptions {
    /**
     * Dialog items show key, newline, value; the organization handler matches that combined text.
     */
    public static final List<Dictionary2> organizations = CollectionsKt.listOf(new Dictionary2[]{new Dictionary2("1", "Организация 1", ""), new Dictionary2("2", "Организация 2", ""), new Dictionary2("3", "Организация 3", "")});
}
