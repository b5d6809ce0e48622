/*
 * Empty subclass that adds nothing to its base class.
 */
package service.binder;

public final class ClientBuilder extends com.bumptech.glide.d_2 {}
