// Stand-in for a Media3 metadata entry that writes itself (descriptive name media.Writable).
package media;

public interface Writable {
    void writeTo(DataWriter writer);
}
