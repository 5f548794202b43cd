/*
 * Subscription screen: on first use, binding inflates fragment_subscription and finds its three
 * views. onCreateView then wires Buy to PurchaseClickListener and Continue to
 * NavigateClickListener, and it ties the shared SubViewModel's skuDetailsLive to a
 * SkuDetailsObserver. Each of these helpers is given the fragment itself.
 */
package com.evrevel.games.rszerotwo.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ads.fullscreen.AdFragment
import app.billing.NavigateClickListener
import app.billing.PurchaseClickListener
import app.billing.SkuDetailsObserver
import app.billing.SubInfo
import app.billing.SubViewModel
import app.ui.binding.SubscriptionScreenBinding
import com.evrevel.mods.rszerotwo.R

class SubscriptionFragment : AdFragment() {
    // Inflates the layout and binds its views; a missing view fails with its resource name.
    val binding by lazy {
        // Inflated with no parent and without attaching, since the fragment manager attaches the
        // root that onCreateView returns; being lazy, this runs once per fragment instance, so
        // later onCreateView calls return the same root.
        val view = layoutInflater.inflate(R.layout.fragment_subscription, null, false)
        // missingId follows each lookup, so the exception names the first view that is absent.
        var missingId = R.id.subInfoText
        val subInfoText = view.findViewById<TextView>(R.id.subInfoText)
        if (subInfoText != null) {
            missingId = R.id.buyBtn
            val buyButton = view.findViewById<AppCompatButton>(R.id.buyBtn)
            if (buyButton != null) {
                missingId = R.id.continueBtn
                val continueButton = view.findViewById<AppCompatButton>(R.id.continueBtn)
                if (continueButton != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return@lazy SubscriptionScreenBinding(view as ConstraintLayout, subInfoText, buyButton, continueButton)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The details of "robosub" once the store sent them; Buy does nothing until then.
     */
    @JvmField var subInfo: SubInfo? = null

    /**
     * The activity's view model, whose billing client the loading screen connected.
     */
    @JvmField val viewModelLazy = activityViewModels<SubViewModel>()

    /**
     * inflater and container are not used, because the views come from the lazy binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.buyButton.setOnClickListener(PurchaseClickListener(this))
        binding.continueButton.setOnClickListener(NavigateClickListener(this))
        // Observing with viewLifecycleOwner drops the observer when this fragment's view is
        // destroyed, so a later view does not collect two observers.
        viewModelLazy.value.skuDetailsLive.observe(viewLifecycleOwner, SkuDetailsObserver(this))
        return binding.root
    }
}
