// Stand-in for com.amplitude.api.Amplitude: hands out one AmplitudeClient per instance name.
package com.amplitude.api

object Amplitude {
    private val clients = HashMap<String, AmplitudeClient>()

    @JvmStatic
    @JvmOverloads
    fun getInstance(instance: String? = null): AmplitudeClient {
        val name = if (instance.isNullOrEmpty()) "\$default_instance" else instance.lowercase()
        return synchronized(clients) { clients.getOrPut(name) { AmplitudeClient(name) } }
    }
}
