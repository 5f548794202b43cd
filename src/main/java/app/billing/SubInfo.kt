/*
 * Pairs a subscription flag with the SkuDetails it describes.
 */
package app.billing

import com.android.billingclient.api.SkuDetails

data class SubInfo(val subStatus: Boolean, @JvmField val skuDetails: SkuDetails)
