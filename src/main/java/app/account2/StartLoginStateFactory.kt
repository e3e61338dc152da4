/*
 * A suspend function object that builds an OnboardingStartState from a login type and a flag. It
 * is shared as a single instance so it can serve as the combine transform.
 */
package app.account2

class StartLoginStateFactory : suspend (OnboardingStartLoginType, Boolean) -> OnboardingStartState {
    override suspend fun invoke(p1: OnboardingStartLoginType, p2: Boolean): OnboardingStartState {
        return OnboardingStartState(p1, p2)
    }

    companion object {
        val instance = StartLoginStateFactory()
    }
}
