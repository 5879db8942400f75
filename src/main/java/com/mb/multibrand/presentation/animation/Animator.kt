/*
 * Three interchangeable ways to show and then clear a loading state, all driven through the same
 * start and stop pair with the same three view arguments. Each variant uses only the arguments it
 * needs. DrawableAnimator alone keeps state between calls, so stopAnimation must go to the
 * instance that ran startAnimation.
 */
package com.mb.multibrand.presentation.animation

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.mb.multibrand.R

interface Animator {
    /**
     * Hides the content layouts while their shimmer placeholders run, then reverses that on stop.
     */
    class ShimmerAnimation : Animator {
        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            // map is used only for its side effect; null entries are skipped.
            linearLayoutList.map { it?.visibility = View.INVISIBLE }
            shimmerList.map { it?.startShimmer() }
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            shimmerList.map {
                it?.stopShimmer()
                it?.visibility = View.INVISIBLE
            }
            linearLayoutList.map { it?.visibility = View.VISIBLE }
            // The image view is hidden here even though startAnimation never touches it.
            imageView?.visibility = View.INVISIBLE
        }
    }

    class DrawableAnimator : Animator {

        /**
         * Set by startAnimation so that stopAnimation stops the same drawable; stays null if no
         * AnimationDrawable was found.
         */
        private var animationDrawable: AnimationDrawable? = null

        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            val context = imageView?.context
            // Clears the foreground image so the animated background is visible.
            imageView?.setImageDrawable(null)

            val resources = context?.resources
            // getIdentifier returns 0 when the name is unknown; setBackgroundResource(0) then
            // removes the background and nothing starts.
            val res = if (context != null && resources != null) {
                resources.getIdentifier(
                    "splash_screen_anim",
                    "drawable",
                    "com.casinost.starda"
                )
            } else {
                null
            }


            if (res != null && imageView != null) {
                imageView.setBackgroundResource(res)
            }

            // Safe cast: any other background type leaves the field null, which makes both start
            // and stop no-ops.
            animationDrawable = imageView?.background as? AnimationDrawable
            animationDrawable?.start()
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            animationDrawable?.stop()
            imageView?.visibility = View.INVISIBLE
        }
    }

    class SplashAnimator : Animator {
        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            Log.d("viewanim", "push data is : $imageView")
            // Loads a fresh blink animation on each call; the lists are ignored.
            imageView?.startAnimation(AnimationUtils.loadAnimation(imageView.context, R.anim.blink))
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            Log.d("viewanim", "animation was stopped: $imageView")
            imageView?.visibility = View.INVISIBLE
            imageView?.clearAnimation()
        }
    }

    fun startAnimation(
        linearLayoutList: List<LinearLayoutCompat?>,
        shimmerList: List<ShimmerFrameLayout?>,
        imageView: ImageView?
    )

    fun stopAnimation(
        linearLayoutList: List<LinearLayoutCompat?>,
        shimmerList: List<ShimmerFrameLayout?>,
        imageView: ImageView?
    )
}
