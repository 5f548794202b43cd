/*
 * Same forwarding as GameItemClickListener: a click on the bound view calls onGameClick with the
 * item given to the constructor, whichever view was clicked.
 */
package app.ui.library;

import android.view.View;

import com.evrevel.games.rszerotwo.remote.GameItem;

public final class GameItemClickListener3 implements View.OnClickListener {
    public final GameClickListener clickInterface;
    public final GameItem gameItem;

    public GameItemClickListener3(final GameClickListener clickInterface, final GameItem gameItem) {
        super();
        this.clickInterface = clickInterface;
        this.gameItem = gameItem;
    }

    @Override
    public final void onClick(View view) {
        this.clickInterface.onGameClick(this.gameItem);
    }
}
