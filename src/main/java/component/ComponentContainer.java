package component;

/**
 * The holder R8 named ComponentContainer: dispatcher is its click action (an
 * app.dispatch.ActionDispatcher), which SwitchClickListener kind 6 hands the clicked view to.
 */
public final class ComponentContainer {
    public Object dispatcher;
}
