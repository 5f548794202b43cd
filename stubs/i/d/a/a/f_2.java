// Stand-in for the store's billing library: this store takes no payment.
package i.d.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** A purchase flow's parameters. */
public final class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
