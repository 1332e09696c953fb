package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

object AudioBoost {
    @JvmField
    var pendingRestore: Runnable? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getAudioManager(c: Context): AudioManager =
        c.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Restores a boost that has no pending restore timer, then ensures
     * STREAM_MUSIC is at or above the user's floor setting.
     */
    @JvmStatic
    fun applyFloorVolume(c: Context) {
        // Restore now if boost is active and no restore timer is pending
        val boosted = c.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE)
            .getBoolean("boosted", false)
        // The boosted flag is stored in preferences but pendingRestore is only in memory, so a
        // boost whose timer was lost is restored here. A pending timer restores the volume later
        // on its own.
        if (boosted && pendingRestore == null) {
            restoreVolume(c)
        }
        val p = c.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE)
        val pct = p.getInt("floor", 50)
        // Rounds up so any positive percentage gives at least one step. For example, a max of 15
        // at 50% gives ceil(7.5) = 8.
        val target = if (pct <= 0) 0
                     else kotlin.math.ceil(getAudioManager(c).getStreamMaxVolume(AudioManager.STREAM_MUSIC) * pct / 100.0).toInt()
        // A floor of 0 or below turns enforcement off.
        if (target <= 0) return
        val am = getAudioManager(c)
        val cur = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Only raises the volume and never lowers it.
        if (cur < target) am.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0)
    }

    /**
     * Restores the original music volume, cancelling any pending restore timer.
     */
    @JvmStatic
    fun restoreVolume(c: Context) {
        // Cancel any pending timer
        pendingRestore?.let { mainHandler.removeCallbacks(it) }
        pendingRestore = null

        val p = c.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE)
        if (!p.getBoolean("boosted", false)) return

        val am = getAudioManager(c)
        // With no saved volume, falls back to the current volume.
        var orig = p.getInt("saved_vol", am.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Never restore music volume below the current enforced floor
        val floorPct = p.getInt("floor", 50)
        val floor = if (floorPct <= 0) 0
                    else kotlin.math.ceil(getAudioManager(c).getStreamMaxVolume(AudioManager.STREAM_MUSIC) * floorPct / 100.0).toInt()
        // Uses the same rounded-up floor as applyFloorVolume.
        orig = maxOf(orig, floor)

        am.setStreamVolume(AudioManager.STREAM_MUSIC, orig, 0)
        // Clearing the flag makes later calls return early at the boosted check.
        p.edit().putBoolean("boosted", false).apply()
    }
}
