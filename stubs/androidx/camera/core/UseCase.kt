// Stand-in for CameraX's androidx.camera.core.UseCase: the base of what a camera is bound to
// (preview, analysis).
package androidx.camera.core

abstract class UseCase
