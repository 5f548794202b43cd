/*
 * Builds an AdRequest with default options for AdManager's lazy property.
 */
package app.ads.fullscreen

import com.google.android.gms.ads.AdRequest

object AdRequestFactory: () -> AdRequest {
    override fun invoke(): AdRequest {
        val builder = AdRequest.Builder()
        return builder.build()
    }
}
