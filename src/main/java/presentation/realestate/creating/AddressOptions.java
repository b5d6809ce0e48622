package presentation.realestate.creating;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses offered by the address dialog of the real estate creating screen: the user's objects'
 * addresses, filled by RealEstateCreatingPresenter from the real estate accounts it loads.
 */
public abstract class AddressOptions {
    /**
     * The address handler keeps the first entry whose key equals the picked text.
     */
    public static final List<Dictionary2> addresses = new ArrayList<>();
}
