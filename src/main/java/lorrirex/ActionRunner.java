package lorrirex;

/** An action that runs without arguments. */
public interface ActionRunner {
    void run();
}
