package util

/** The Args classes' argument check ([app.util.DoubleHashing]) under the package WelcomeFragmentArgs imports it from. */
typealias DoubleHashing = app.util.DoubleHashing
