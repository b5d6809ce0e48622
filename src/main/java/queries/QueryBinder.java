package queries;

import android.database.sqlite.SQLiteProgram;

/** Binds a query's arguments to a compiled statement; the first argument goes at bindIndex. */
public interface QueryBinder {
    /** SQLite argument positions start at 1. */
    int bindIndex = 1;

    /** Binds the query's arguments to statement; value is the one already bound at bindIndex. */
    void bindArguments(SQLiteProgram statement, String value);
}
