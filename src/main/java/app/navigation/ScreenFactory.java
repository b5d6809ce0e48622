/*
 * Creates a screen from a fragment factory; FragmentNavigator casts the result to Fragment.
 */
package app.navigation;

public interface ScreenFactory {
    Object create(Object fragmentFactory);
}
