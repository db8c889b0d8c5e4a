// Stand-in for androidx.camera.video.internal.BufferProvider (obfuscated name).
package app.encoder;

public interface BufferProvider {
}
