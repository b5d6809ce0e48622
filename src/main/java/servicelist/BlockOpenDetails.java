package servicelist;

import kotlin.jvm.functions.Function1;

/** The "open a service's details" callback that the category and service adapters take; a one-argument Kotlin function. */
public interface BlockOpenDetails extends Function1<Object, kotlin.Unit> {
}
