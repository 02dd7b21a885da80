package app.repository

import app.reflect.TypeToken

/**
 * Subclassing keeps List<ShowerRecord> as the superclass type argument.
 */
class ShowerListToken : TypeToken<List<ShowerRecord>>() {
    // Needed so Gson can deserialize a List<ShowerRecord>
    // despite the type erasure of java.
}
