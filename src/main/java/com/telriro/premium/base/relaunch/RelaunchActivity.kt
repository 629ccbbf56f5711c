/*
 * Hosts the relaunch screen, giving its base class a RelaunchViewModel, created lazily by
 * viewModels, as the screen's view model.
 */
package com.telriro.premium.base.relaunch

import androidx.activity.viewModels
import com.telriro.premium.base.PremiumActivity
import com.telriro.premium.base.PremiumViewModel
import relaunch.RelaunchViewModel

class RelaunchActivity : PremiumActivity() {
    val relaunchViewModel by viewModels<RelaunchViewModel>()

    override fun getViewModel(): PremiumViewModel = relaunchViewModel
}
