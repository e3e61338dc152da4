/*
 * Sealed parent shared by Distance and Points text results.
 */
package app.coroutine

sealed interface DistanceText
