/*
 * Holds three fixed field-name strings in a single static set.
 */
package app.surveillance.config;

import collections.SetUtils;

import java.util.Set;

public abstract class PublicFieldNames {
    public static final Set publicFieldNames = SetUtils.setOf(new String[]{"camera_id", "surveillance_area", "public_title"});
}
