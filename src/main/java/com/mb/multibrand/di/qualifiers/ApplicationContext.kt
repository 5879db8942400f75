package com.mb.multibrand.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the application's Context.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
