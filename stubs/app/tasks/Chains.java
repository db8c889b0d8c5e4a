// Stand-in for a class of Media3/ExoPlayer (renamed here Chains).
package app.tasks;

public class Chains {
    /** transform(list, mapper). */
    public static Object transform(Object source, app.mappers.Mapper mapper) {
        throw new UnsupportedOperationException();
    }
}
