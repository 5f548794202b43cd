/*
 * Click listener that turns any click into a back press on the activity it holds, through that
 * activity's OnBackPressedDispatcher, so any registered back callbacks run first.
 */
package app.ads;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.evrevel.games.rszerotwo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each click to the activity it was built with; the clicked view is not read.
 */
public final class BackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {

        ComponentActivity activity = this.activity;

        // A null activity passes construction and only fails here, at the first click.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.getOnBackPressedDispatcher().onBackPressed();

    }
}
