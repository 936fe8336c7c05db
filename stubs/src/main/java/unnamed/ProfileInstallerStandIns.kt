// Stand-in for androidx.profileinstaller's parts that AssetFileLoader (its DeviceProfileWriter) names: declarations only, the app installs no baseline profile.
package unnamed

/** ProfileInstaller.DiagnosticsCallback. */
interface DiagnosticsListener {
    fun reportCompressedAsset()
}

/** DexProfileData. */
class DexProfileEntry

/** ProfileVersion: the profile format's version bytes. */
object ProfileVersions {
    @JvmField val ANDROID_S = byteArrayOf(48, 49, 53, 0)
    @JvmField val ANDROID_P = byteArrayOf(48, 49, 48, 0)
    @JvmField val ANDROID_O_MR1 = byteArrayOf(48, 48, 57, 0)
    @JvmField val ANDROID_O = byteArrayOf(48, 48, 53, 0)
}

/** The lambda that hands a result to the diagnostics callback. */
class ResultRunnable(val writer: AssetFileLoader, val code: Int, val data: java.io.Serializable?) : Runnable {
    override fun run() = Unit
}
