package sections;

import display.ViewController;

/** Binds list sections to the controller that shows them; controller is set before binding. */
public final class SectionBinder {
    public ViewController controller;
}
