/*
 * Suspending callable that forwards a callback to the repository's shot fetch.
 */
package app.shots.flow

import app.shots.data.Callback

class ShotFetchCoroutine(
    private val repository: ViewModelBase
) {

    public suspend operator fun invoke(callback: Callback) {
        repository.fetchShots(callback)
    }
}
