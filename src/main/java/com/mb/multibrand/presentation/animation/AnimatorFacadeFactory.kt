/*
 * Builds an AnimatorFacade for a fragment's view. It finds the splash ImageView by its id name
 * through ViewFactory, then hands the facade this instance's shimmer and layout lists, the logo
 * view field and a fresh animator from AnimatorFactory.
 */
package com.mb.multibrand.presentation.animation

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject

interface AnimatorFacadeFactory {
    fun createFacade(fragmentView: View): AnimatorFacade

    class Base @Inject constructor(
        private val viewFactory: ViewFactory,
        private val animatorFactory: AnimatorFactory
    ) : AnimatorFacadeFactory {

        private var imageView: ImageView? = null
        private var logoImageView: ImageView? = null
        private val shimmerList = ArrayList<ShimmerFrameLayout>()
        private val linearLayoutList = ArrayList<LinearLayoutCompat>()

        override fun createFacade(fragmentView: View): AnimatorFacade {
            Log.d("viewanim", " this is starda")
            // The cast throws ClassCastException if the view found under this id name is not an
            // ImageView; the result is also kept in the field.
            imageView = viewFactory.createViewByName(fragmentView, splashImageViewName) as ImageView
            Log.d("viewanim", " this is image view $imageView")
            return AnimatorFacade.Base(
                shimmerList,
                linearLayoutList,
                imageView,
                logoImageView,
                animatorFactory.create()
            )
        }

        /**
         * Id resource names looked up at runtime through ViewFactory.
         */
        companion object {
            private const val splashImageViewName = "splashImageView"
            private const val shimmerHolderName = "shimmerBlock"
            private const val linearLayoutBlockName = "linearLayoutBlock"
            private const val siteLogoImageViewName = "siteLogoImageView"
        }
    }
}
