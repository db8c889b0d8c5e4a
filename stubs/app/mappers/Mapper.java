// Stand-in for a class of Media3/ExoPlayer (renamed here Mapper).
package app.mappers;

public class Mapper {
    public Mapper(int kind) {
    }
}
