// Stand-in for androidx.camera.video.internal.audio.AudioSource.AudioSourceCallback (obfuscated name).
package app.audiocallbacks;

public interface AudioSourceCallback {
}
