/*
 * Builds a view model by reflection, calling its public constructor that takes exactly one
 * ShowerApplication; a class without such a constructor makes getConstructor throw
 * NoSuchMethodException.
 */
package app.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivilio.coldshowerpro.ShowerApplication

/**
 * Creates view models whose constructor takes the application.
 */
class ViewModelFactory(private val application: ShowerApplication, val flags: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(ShowerApplication::class.java).newInstance(application)
}
