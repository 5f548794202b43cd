/*
 * The adapter calls this with the GameItem whose row or button was tapped.
 */
package app.ui.library

import com.evrevel.games.rszerotwo.remote.GameItem

public interface GameClickListener {
    public fun onGameClick(gameItem: GameItem)
}
