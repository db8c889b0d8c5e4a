// Stand-in for Media3 C (DRM scheme UUIDs) (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public final class DrmSchemes {
    public static final java.util.UUID widevineUuid = new java.util.UUID(-1301668207276963122L, -6645017420763422227L);
    public static final java.util.UUID playreadyUuid = new java.util.UUID(-7348484286925749626L, -6083546864340672619L);
    public static final java.util.UUID clearkeyUuid = new java.util.UUID(-2129748144642739255L, 8654423357094679310L);
}
