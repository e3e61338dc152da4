package ui.fragment

import host.ActivityHost

/**
 * Keeps the host that raised the error so handlers can reach it.
 */
class FragmentException(val fragment: ActivityHost, message: String?) : RuntimeException(message)
