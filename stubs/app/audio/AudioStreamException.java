// Stand-in for androidx.camera.video.internal.audio.AudioStream.AudioStreamException (obfuscated name).
package app.audio;

public class AudioStreamException extends Exception {
}
