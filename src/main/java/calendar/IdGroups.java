/*
 * Holds two constant integer sets, one with 0 and 1 and one with 2 and 3, built once at class
 * load.
 */
package calendar;

import java.util.Set;

import collections.SetFactory;

public abstract class IdGroups {
    public static final Set firstIds = SetFactory.of(new Integer[]{0, 1});
    public static final Set secondIds = SetFactory.of(new Integer[]{3, 2});
}
