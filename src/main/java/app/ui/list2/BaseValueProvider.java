/*
 * Empty abstract base for zero-argument providers; subclasses supply invoke.
 */
package app.ui.list2;

import kotlin.jvm.functions.Function0;

public abstract class BaseValueProvider implements Function0 {
}
