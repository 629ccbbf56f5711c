/*
 * Hosts the start-like-pro screen, giving its base class a StartLikeProViewModel, created lazily
 * by viewModels, as the screen's view model.
 */
package com.telriro.premium.base.startLikePro

import androidx.activity.viewModels
import com.telriro.premium.base.PremiumActivity
import com.telriro.premium.base.PremiumViewModel
import startlikepro.StartLikeProViewModel

class StartLikeProActivity : PremiumActivity() {
    val startLikeProViewModel by viewModels<StartLikeProViewModel>()

    override fun getViewModel(): PremiumViewModel = startLikeProViewModel
}
