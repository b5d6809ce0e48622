/*
 * Resource encoder that also reports a priority computed from options.
 */
package app.image.decode;

public interface PrioritizedEncoder extends ResourceEncoder {
    int getPriority(Options options);
}
