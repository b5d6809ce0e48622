package screens;

import android.os.Parcelable;

import routing.Command;

/**
 * A screen key: a Parcelable that BaseActivity gets in its intent and turns into the command that
 * opens the screen. Subclasses supply that command under one of seven names (createScreen,
 * createCommand, getCommand, buildFragment, createFactory, createState, asFlow); each name falls
 * through to the next, so toScreenCommand reaches whichever one a subclass overrides.
 */
public abstract class BaseScreen implements Parcelable {

    /** The command that opens this screen. */
    public final Command toScreenCommand() {
        return createScreen();
    }

    public Command createScreen() {
        return createCommand();
    }

    public Command createCommand() {
        return getCommand();
    }

    public Command getCommand() {
        return buildFragment();
    }

    public Command buildFragment() {
        return createFactory();
    }

    public Command createFactory() {
        return createState();
    }

    public Command createState() {
        return asFlow();
    }

    /** The last name in the chain; a subclass that overrides none of them has no screen. */
    public Command asFlow() {
        throw new IllegalStateException(getClass().getName() + " does not create a screen");
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
