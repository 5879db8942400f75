/*
 * Resolves a view inside a root by its id's resource name at runtime, rather than by a compiled id
 * constant.
 */
package com.mb.multibrand.presentation.animation

import android.view.View
import javax.inject.Inject

interface ViewFactory {

    fun createViewByName(view: View, viewName: String): View

    class Base @Inject constructor() : ViewFactory {

        override fun createViewByName(view: View, viewName: String): View =
            view.findViewById(
                view.context.resources.getIdentifier(viewName, "id", "com.casinost.starda")
            )

    }
}
