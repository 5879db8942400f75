/*
 * Checks the Animator variants on real views under Robolectric. ShimmerAnimation hides the rows
 * and runs the shimmers while loading, then reverses both. DrawableAnimator puts a two-frame
 * drawable on the image view, runs it, then stops it and hides the view.
 */
package com.mb.multibrand.presentation.animation

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnimatorTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun shimmerCoversRowsWhileLoadingAndStops() {
        val row = LinearLayoutCompat(context)
        val shimmer = ShimmerFrameLayout(context)
        val animator = Animator.ShimmerAnimation()

        // Null entries are mixed into both lists to show that they are skipped rather than
        // dereferenced.
        animator.startAnimation(listOf(row, null), listOf(null, shimmer), null)
        assertEquals(View.INVISIBLE, row.visibility)
        assertTrue(shimmer.isShimmerStarted)

        animator.stopAnimation(listOf(row, null), listOf(null, shimmer), null)
        assertFalse(shimmer.isShimmerStarted)
        // Stopping reverses the start: the shimmer stops and is hidden, and the row is shown
        // again.
        assertEquals(View.INVISIBLE, shimmer.visibility)
        assertEquals(View.VISIBLE, row.visibility)
    }

    @Test
    fun drawableAnimatorRunsSplashFramesAndStops() {
        val imageView = ImageView(context)
        val animator = Animator.DrawableAnimator()
        // Both drawable variants must tolerate a null image view; these calls only check that
        // nothing throws.
        animator.startAnimation(emptyList(), emptyList(), null)
        Animator.SplashAnimator().startAnimation(emptyList(), emptyList(), null)

        animator.startAnimation(emptyList(), emptyList(), imageView)
        // Start sets the image view's background to an AnimationDrawable; the cast fails if
        // anything else is set.
        val frames = imageView.background as AnimationDrawable
        assertEquals(2, frames.numberOfFrames)
        assertTrue(frames.isRunning)

        animator.stopAnimation(emptyList(), emptyList(), imageView)
        assertFalse(frames.isRunning)
        assertEquals(View.INVISIBLE, imageView.visibility)
    }
}
