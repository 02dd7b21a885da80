/*
 * Wraps the shower DAO: it exposes the DAO's live queries to observers, inserts single records,
 * and moves the full record list to and from a JSON document at a content URI. Export waits for
 * the first value of the showers stream, serializes it with the shared Gson instance and writes
 * the bytes. Import parses the stream into a list, inserts it in one batch call, then shows a
 * dialog with the count, or an error dialog if any step throws. Both dialogs need a non-null
 * context that can host an AlertDialog.
 */
package app.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.ui.DismissListener
import com.brivilio.coldshowerpro.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.first
import java.io.InputStreamReader

class Repository(val showerEventDao: dao.ShowerDao) {
    /**
     * serializeNulls keeps null fields as explicit JSON nulls in the export, and pretty printing
     * indents the written file.
     */
    private var gson: Gson? = GsonBuilder()
        .serializeNulls()
        .setPrettyPrinting()
        .create()

    val showers: LiveData<List<ShowerRecord>> = showerEventDao.getAllShowers().asLiveData()

    val totalShowers: LiveData<Int> = showerEventDao.getTotalShowers()
    val longestStreak: LiveData<Int> = showerEventDao.getLongestStreak()
    val coldestTemperature: LiveData<Float> = showerEventDao.getColdestTemperature()

    suspend fun addShower(shower: ShowerRecord) {
        showerEventDao.insertShower(shower)
    }

    suspend fun exportShowers(context: Context?, uri: Uri) {
        context?.contentResolver?.openOutputStream(uri)?.use { stream ->
            val converter = gson ?: return@use
            // first() suspends until the showers LiveData delivers a value and takes only that
            // one, so the export is a single snapshot of the list.
            val list = showers.asFlow().first()
            val json = converter.toJson(list)
            if (json != null) {
                stream.write(json.toByteArray())
            }
        }
    }

    suspend fun importShowers(context: Context?, uri: Uri) {
        context?.contentResolver?.openInputStream(uri)?.use { stream ->
            try {
                // ShowerListToken supplies the generic List<ShowerRecord> type; when fromJson
                // yields null, nothing is inserted and no dialog appears.
                gson?.fromJson<List<ShowerRecord>>(InputStreamReader(stream), ShowerListToken().type)?.let { showers ->
                    val importedShowers = showers.toTypedArray()
                    showerEventDao.insertShowers(*importedShowers)
                    showImportSuccess(context, importedShowers)
                }
            } catch (e: Exception) {
                showImportError(context, e)
            }
        }
    }

    fun showImportSuccess(context: Context?, importedShowers: Array<ShowerRecord>) {
        val message = "Imported ${importedShowers.size} showers."
        val title = "Import Finished"
        AlertDialog.Builder(context!!).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton("OK", DismissListener(null))
        }.run {
            create().apply {
                window?.setBackgroundDrawableResource(R.drawable.rounded_dialog)
                show()
            }
        }
    }

    fun showImportError(context: Context?, e: Exception) {
        Log.e("[ColdShower] Repository", "Can not import showers: $e")
        AlertDialog.Builder(context!!).apply {
            setTitle("Could not import showers.")
            setMessage("Please check that the file is a valid export file from the Cold Shower app.")
            setPositiveButton("OK", DismissListener(null))
        }.run {
            create().apply {
                window?.setBackgroundDrawableResource(R.drawable.rounded_dialog)
                show()
            }
        }
    }
}
