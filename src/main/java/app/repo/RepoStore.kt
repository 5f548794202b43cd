package app.repo

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

object RepoStore {
    val state = MutableLiveData<List<Any>>()
    // Placeholder entries, replaced one by one as items are downloaded
    var items: MutableList<Any> = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8)
    /**
     * A standalone Job with no parent.
     */
    var scope: CompletableJob = Job()
}
