/*
 * A mutable pair of long positions, begin and end, which are both zero when built with no
 * arguments.
 */
package util.file;

public final class Span
{
    public Span()
    {
        // Do nothing
    }
    public Span(
        int off,
        long begin,
        long end
    )
    {
        this.begin = begin;
        this.end   = end;
    }
    // Public

    public long begin;
    public long end;
}
