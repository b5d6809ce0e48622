package presentation.realestate.creating;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Addresses offered by the address dialog of the real estate creating screen, fixed like FlatOptions. */
public abstract class AddressOptions {
    /**
     * The address handler keeps the first entry whose key equals the picked text.
     */
    public static final List<Dictionary2> addresses = CollectionsKt.listOf(new Dictionary2[]{new Dictionary2("1", "Адрес 1", ""), new Dictionary2("2", "Адрес 2", ""), new Dictionary2("3", "Адрес 3", "")});
}
