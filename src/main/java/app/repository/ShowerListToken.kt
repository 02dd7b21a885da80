package app.repository

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<ShowerRecord> as the superclass type argument.
 */
class ShowerListToken : TypeToken<List<ShowerRecord>>() {
    // Needed so Gson can deserialize a List<ShowerRecord>
    // despite the type erasure of java.
}
