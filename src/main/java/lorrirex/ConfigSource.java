package lorrirex;

/** A named source of configuration. */
public interface ConfigSource {
    String getName();
}
