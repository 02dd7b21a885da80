/*
 * Adapts Room's SupportSQLiteProgram binding calls to one of two targets held in the untyped
 * statement field. With kind 0 that field is a List, and each bind stores its value at the 1-based
 * index. Otherwise it is an SQLiteProgram, and every call is forwarded to it. The only constructor
 * sets kind to 1, so instances built through it forward.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.List;

public class StatementBinder implements SupportSQLiteProgram {

    // 0 collects the arguments into a list, any other value binds them to an SQLiteProgram
    public final int kind;

    /**
     * Holds either a List<Object> or an SQLiteProgram to match kind; a mismatch fails at the cast
     * inside each method.
     */
    public Object statement;

    public StatementBinder(SQLiteProgram statement) {
        this.kind = 1;
        this.statement = statement;
    }

    @Override
    public void bindLong(int index, long value) {
        switch (kind) {
            case 0:
                // The long is boxed to a Long when stored; bindDouble likewise stores a Double.
                bindValue(index, value);
                return;
            default:
                ((SQLiteProgram) statement).bindLong(index, value);
                return;
        }

    }

    @Override
    public void bindDouble(int index, double value) {
        switch (kind) {
            case 0:
                bindValue(index, value);
                return;
            default:
                ((SQLiteProgram) statement).bindDouble(index, value);
                return;
        }
    }

    @Override
    public void bindNull(int index) {
        switch (kind) {
            case 0:
                bindValue(index, null);
                return;
            default:
                ((SQLiteProgram) statement).bindNull(index);
                return;
        }
    }

    @Override
    public void close() {
        switch (kind) {
            // A list holds no native resource, so closing it does nothing.
            case 0:
                // no-op
                return;
            default:
                ((SQLiteProgram) statement).close();
                return;
        }
    }

    @Override
    public void bindString(int index, String str) {
        switch (kind) {
            case 0:
                bindValue(index, str);
                return;
            default:
                ((SQLiteProgram) statement).bindString(index, str);
                return;
        }
    }

    @Override
    public void bindBlob(int index, byte[] blob) {
        switch (kind) {
            case 0:
                bindValue(index, blob);
                return;
            default:
                ((SQLiteProgram) statement).bindBlob(index, blob);
                return;
        }
    }

    @Override
    public void clearBindings() {
        switch (kind) {
            // Emptying the list means later binds pad it again starting from size zero.
            case 0:
                ((List<Object>) statement).clear();
                return;
            default:
                ((SQLiteProgram) statement).clearBindings();
        }
    }

    // Pads the list with nulls so that the 1-based index fits, then stores the value
    public void bindValue(int index, Object value) {
        // Example: on an empty list, index 3 gives position 2, so the loop adds nulls at 0, 1 and
        // 2, then set replaces slot 2. Binding the same index again overwrites the value. Index 0
        // gives position -1, which set rejects with IndexOutOfBoundsException.
        int position = index - 1;
        if (position >= ((List<Object>) statement).size()) {
            for (int i = ((List<Object>) statement).size(); i <= position; i++) {
                ((List<Object>) statement).add(null);
            }
        }
        ((List<Object>) statement).set(position, value);
    }
}
