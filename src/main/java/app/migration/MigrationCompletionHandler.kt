package app.migration

import com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel
import com.dorvarex.common.exceptions.WrongDataUserException

class MigrationCompletionHandler(
        private val viewModel: MigrationFragmentViewModel
) : (Boolean) -> Unit {


    /**
     * Handling what is the result: throws when the migration failed, otherwise reports success
     */
    override fun invoke(result: Boolean) {
        // A false result throws instead of being reported, so migrationSuccess is only ever set to
        // true here.
        if (!result) {
            throw WrongDataUserException("Migration failed for user")
        }
        viewModel.successLiveData.postValue(true)
    }
}
