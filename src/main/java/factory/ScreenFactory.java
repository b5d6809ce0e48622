package factory;

import app.screens.ChangePasswordFragment;

import profile.ProfileFragment;

/**
 * The navigation factory of the profile entries, under the name R8 gave the merged class: kind 12
 * (WrappedArgs) builds the change-password screen, kind 26 (ParcelWrapper) the profile screen.
 */
public final class ScreenFactory implements app.navigation.ScreenFactory {
    public final int kind;
    public final Object screen;

    public ScreenFactory(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public Object create(Object fragmentFactory) {
        switch (this.kind) {
            case 12:
                return new ChangePasswordFragment();
            default:
                return new ProfileFragment();
        }
    }
}
