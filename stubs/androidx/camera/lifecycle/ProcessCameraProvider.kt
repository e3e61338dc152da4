// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: binds use cases to a
// camera for as long as a lifecycle lives. It finds the device's cameras through the platform's
// CameraManager; a bound camera gives no frames.
package androidx.camera.lifecycle

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Keeps a map from each bound use case to its lifecycle owner, and looks the device's cameras up
 * again through CameraManager on every call. Unlike CameraX, no call here checks that it runs on
 * the main thread, so binding and unbinding also work from other threads.
 */
class ProcessCameraProvider private constructor(private val context: Context) {

    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    private class DeviceCamera(override val lensFacing: Int, override val sensorRotationDegrees: Int, private val flash: Boolean) :
        CameraInfo, Camera {
        override val cameraInfo: CameraInfo get() = this
        override fun hasFlashUnit(): Boolean = flash
    }

    /** The device's cameras, as the platform lists them. */
    private fun cameras(): List<DeviceCamera> {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return emptyList()
        return try {
            manager.cameraIdList.map { id ->
                val c = manager.getCameraCharacteristics(id)
                val facing = when (c.get(CameraCharacteristics.LENS_FACING)) {
                    CameraCharacteristics.LENS_FACING_FRONT -> CameraSelector.LENS_FACING_FRONT
                    CameraCharacteristics.LENS_FACING_BACK -> CameraSelector.LENS_FACING_BACK
                    else -> CameraSelector.LENS_FACING_EXTERNAL
                }
                DeviceCamera(facing, c.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0, c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false)
            }
        } catch (e: Exception) {
            // If the camera lookup fails, this gives an empty list, so hasCamera answers false.
            // CameraX's hasCamera throws CameraInfoUnavailableException instead.
            emptyList()
        }
    }

    private fun select(selector: CameraSelector): DeviceCamera? =
        cameras().firstOrNull { selector.lensFacing == null || it.lensFacing == selector.lensFacing }

    fun hasCamera(selector: CameraSelector): Boolean = select(selector) != null

    fun isBound(useCase: UseCase): Boolean = synchronized(bound) { bound.containsKey(useCase) }

    /** Binds [useCases] to the camera [selector] picks until [owner] is destroyed. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "Trying to bind to a destroyed lifecycle" }
        val camera = select(selector) ?: throw IllegalArgumentException("No available camera can be found")
        synchronized(bound) {
            for (useCase in useCases) {
                val other = bound[useCase]
                require(other == null || other === owner) { "Use case $useCase already bound to a different lifecycle." }
                bound[useCase] = owner
            }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                synchronized(bound) { bound.entries.removeAll { it.value === lifecycleOwner } }
            }
        })
        return camera
    }

    fun unbind(vararg useCases: UseCase) {
        synchronized(bound) { useCases.forEach { bound.remove(it) } }
    }

    fun unbindAll() {
        synchronized(bound) { bound.clear() }
    }

    /** A future that is already done. */
    private class Done<T>(private val value: T) : ListenableFuture<T> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false
        override fun isCancelled(): Boolean = false
        override fun isDone(): Boolean = true
        override fun get(): T = value
        override fun get(timeout: Long, unit: TimeUnit): T = value
    }

    companion object {
        private var instance: ProcessCameraProvider? = null

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
            val provider = synchronized(this) {
                instance ?: ProcessCameraProvider(context.applicationContext ?: context).also { instance = it }
            }
            return Done(provider)
        }
    }
}
