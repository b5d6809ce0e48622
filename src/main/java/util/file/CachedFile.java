/*
 * A File with a public cachedSize field, set at construction to -1, which is below any real file
 * length.
 */
package util.file;

import java.io.File;

public final class CachedFile
    extends File
{
    public CachedFile(
        File dir,
        String name
    )
    {
        super(dir, name);

        this.cachedSize = -1L;
    }
    // Public

    public long cachedSize;
}
