/*
 * Stores each observed SubInfo, null included, on the fragment for the purchase click, and fills
 * the info text for non-null values.
 */
package app.billing;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evrevel.games.rszerotwo.subscription.SubscriptionFragment;
import com.evrevel.mods.rszerotwo.R;

public final class SkuDetailsObserver implements Observer<Object> {
  public final SubscriptionFragment fragment;

  public SkuDetailsObserver(final SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object value) {
    final SubscriptionFragment fragment = this.fragment;
    final SubInfo subInfo = (SubInfo) value;
    fragment.subInfo = subInfo;
    if (subInfo != null) {
      final TextView subInfoText = fragment.getBinding().subInfoText;
      // The first format argument is the second character of a(), so an a() shorter than two
      // characters throws. The second argument is the price read from b.
      final Object[] formatArgs = {subInfo.skuDetails.a().charAt(1), subInfo.skuDetails.b.optString("price")};
      subInfoText.setText(fragment.getResources().getString(R.string.sub_info, formatArgs));
    }
  }
}
