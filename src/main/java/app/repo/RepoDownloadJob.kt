package app.repo

import com.evrevel.games.rszerotwo.remote.GameItem
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.jsoup.Jsoup

class RepoDownloadJob(private val urls: List<String>, private val titles: List<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((idx, url) in this.urls.withIndex()) {
            // A url with no matching title gets an empty string.
            val tempTitle = titles.getOrElse(idx) { "" }

            // Only a socket timeout skips a url; any other failure ends the whole run.
            try {
                val doc = Jsoup.connect(url).get()
                val headers = doc.body().getElementById("wrap").getElementById("container-main")
                val header = headers.getElementsByTag("h2").first()
                val desc = headers.getElementsByClass("game-description").first()
                val title = header.text()
                val text = desc.text()

                // A download cancelled with its activity stops here, and leaves the list to the
                // download of the activity that follows.
                scope.ensureActive()

                // Removing then inserting at the same index swaps out the entry in place, so item
                // order follows urls. An index past the list's end throws.
                RepoStore.items.removeAt(idx)
                RepoStore.items.add(
                    idx,
                    GameItem(idx, tempTitle, title, text, url, idx % 2 == 0)
                )

                // Observers receive a copy of the items list after each replacement, so the main
                // thread never reads the list this job changes.
                RepoStore.state.postValue(RepoStore.items.toList())
            } catch (e: SocketTimeoutException) {
                /* ignore */
            }
        }
    }
}
