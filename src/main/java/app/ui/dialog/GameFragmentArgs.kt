/*
 * Carries the optional game handed to a screen through navigation and rebuilds it from a Bundle.
 * fromBundle reads the "currentGame" key when it is present. It confirms that GameItem is
 * Parcelable or Serializable before casting, and throws if neither holds. A missing key gives
 * null, matching the constructor default.
 */
package app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrevel.games.rszerotwo.remote.GameItem
import java.io.Serializable

public data class GameFragmentArgs(
    val currentGame: GameItem? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // The bundle needs the app's class loader to unmarshal a parcelled GameItem on read.
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            val __currentGame : GameItem?
            if (bundle.containsKey("currentGame")) {
                if (Parcelable::class.java.isAssignableFrom(GameItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(GameItem::class.java)
                ) {
                    __currentGame = bundle.get("currentGame") as GameItem?
                } else {
                    throw UnsupportedOperationException(GameItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __currentGame = null
            }
            return GameFragmentArgs(__currentGame)
        }
    }
}
