/*
 * Bundles one screen's views with an Animator, so callers start and stop the animation with no
 * arguments. Base passes its nullable rows, shimmers and image view on every call.
 */
package com.mb.multibrand.presentation.animation

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Starts and stops the animation of one screen's views.
 */
interface AnimatorFacade {

    fun startAnimation()

    fun stopAnimation()

    /**
     * Hands its views to the [Animator] in the order it takes them.
     */
    class Base(
        private val shimmerList: List<ShimmerFrameLayout?>,
        private val linearLayoutList: List<LinearLayoutCompat?>,
        private val imageView: ImageView?,
        private val logoImageView: ImageView?,
        private val animator: Animator
    ) : AnimatorFacade {

        // Rows go before shimmers here, the reverse of the constructor's order, to match
        // Animator's parameters.
        override fun startAnimation() =
            animator.startAnimation(linearLayoutList, shimmerList, imageView)

        override fun stopAnimation() =
            animator.stopAnimation(linearLayoutList, shimmerList, imageView)
    }
}
