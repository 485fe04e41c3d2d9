/*
 * Wraps a fragment's existing view in the live-state layout binding; requireView throws if no view
 * exists.
 */
package com.garlador.acc.ui.warning

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.garlador.igmp6ble.databinding.FragmentLiveStateBinding

class LiveStateBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentLiveStateBinding.bind(fragment.requireView())
}
