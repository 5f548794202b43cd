/*
 * Holds the launch screen while billing connects, then routes to either the library or the
 * subscription screen. onCreateView starts the billing client connection with a
 * BillingSetupListener and observes subStatus with a LoadingObserver given this fragment.
 * navigateToNext does the routing. When the fragment is not added, navigateToNext leaves
 * pendingNavigation set so that onResume retries it.
 */
package com.evrevel.games.rszerotwo.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.billing.BillingSetupListener
import app.billing.SubViewModel
import app.ui.loading.LoadingObserver
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.mods.rszerotwo.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

class LoadingFragment() : Fragment() {
    fun navigateToNext() {
        // The flag is set first and cleared only once the fragment is added, so a call made while
        // it is not added is remembered for onResume.
        pendingNavigation = true
        if (isAdded) {
            pendingNavigation = false
            // Once navigated, loadingFragment is no longer the current destination, so a repeated
            // request (a second status, or a resume before the pop completes) navigates no more.
            if (NavHostFragment.findNavController(this).currentDestination?.id != R.id.loadingFragment) return
            // Popping loadingFragment inclusively removes it from the back stack before
            // navigating, so Back from the next screen does not return here.
            NavHostFragment.findNavController(this).popBackStack(R.id.loadingFragment, true)
            // subscribed picks the destination: library when true, subscription otherwise.
            if (AhoyApp.subscribed) {
                NavHostFragment.findNavController(this).navigate(R.id.libraryFragment, null)
            } else {
                NavHostFragment.findNavController(this).navigate(R.id.subscriptionFragment, null)
            }
        }
    }

    private var pendingNavigation = false

    val viewModel: SubViewModel by activityViewModels()

    /**
     * Cancelled, along with its children, in onDestroyView.
     */
    val scope = Job()

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val client = viewModel.billingClient

        // The connection is started on every onCreateView call, so recreating the view starts it
        // again with a new listener.
        client.startConnection(
            BillingSetupListener(
                viewModel,
                client
            ))
        viewModel.subStatus.observe(viewLifecycleOwner, LoadingObserver(this))

        return inflater.inflate(R.layout.fragment_loading, container, false)
    }
    override fun onDestroyView() {
        // Children are cancelled first, then the job itself, tying any work under scope to the
        // view's lifetime.
        scope.cancelChildren()
        scope.cancel()
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Completes a navigation that was requested while the fragment was not added.
        if (pendingNavigation) {
            navigateToNext()
        }
    }
}
