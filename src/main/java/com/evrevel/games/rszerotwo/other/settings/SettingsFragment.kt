/*
 * Shows the settings screen under a banner area, with two switches for the fastLoad and quickJump
 * flags. The lazily built binding finds the banner container, two switches and two text views.
 * onCreateView attaches a banner and copies the current Flags values into the switches. It then
 * registers listeners, each built with this fragment, for later changes.
 */
package com.evrevel.games.rszerotwo.other.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.fullscreen.AdFragment
import app.flags.Flags
import app.flags.FastLoadCheckedListener
import app.flags.QuickJumpCheckedListener
import app.ui.binding.SettingsBinding
import com.evrevel.mods.rszerotwo.R

class SettingsFragment : AdFragment() {
    // Inflates the layout and binds its views; a missing view fails with its resource name.
    private val bindingHolder by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // missingId advances before each lookup, so the message names the first absent view in the
        // order bannerContainer, switch1, switch2, textView2, textView3; e.g. with only textView3
        // missing it names textView3.
        var missingId = R.id.bannerContainer
        val bannerContainer = view.findViewById<FrameLayout>(R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.switch1
            val switch1 = view.findViewById<SwitchCompat>(R.id.switch1)
            if (switch1 != null) {
                missingId = R.id.switch2
                val switch2 = view.findViewById<SwitchCompat>(R.id.switch2)
                if (switch2 != null) {
                    missingId = R.id.textView2
                    val textView2 = view.findViewById<TextView>(R.id.textView2)
                    if (textView2 != null) {
                        missingId = R.id.textView3
                        val textView3 = view.findViewById<TextView>(R.id.textView3)
                        if (textView3 != null) {
                            // All five views must be present, and the root must be a
                            // ConstraintLayout or the cast throws.
                            return@lazy SettingsBinding(view as ConstraintLayout, bannerContainer, switch1, switch2,
                                textView2, textView3)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private val binding get() = bindingHolder

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addBannerAd(binding.container)
        // Initial states are set before the listeners are attached, so loading the current flag
        // values does not invoke FastLoadCheckedListener or QuickJumpCheckedListener.
        binding.fastLoadSwitch.isChecked = Flags.fastLoad
        binding.quickJumpSwitch.isChecked = Flags.quickJump
        binding.fastLoadSwitch.setOnCheckedChangeListener(FastLoadCheckedListener(this))
        binding.quickJumpSwitch.setOnCheckedChangeListener(QuickJumpCheckedListener(this))
        return binding.root
    }

}
