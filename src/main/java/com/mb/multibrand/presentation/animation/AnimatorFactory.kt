/*
 * Supplies the Animator that a facade runs; Base returns a new SplashAnimator on every call.
 */
package com.mb.multibrand.presentation.animation

import javax.inject.Inject

/**
 * Gives the [Animator] that a facade runs.
 */
interface AnimatorFactory {

    fun create(): Animator

    /**
     * The splash blink, as the facade factory looks up only the splash image view.
     */
    class Base @Inject constructor() : AnimatorFactory {

        override fun create(): Animator = Animator.SplashAnimator()
    }
}
