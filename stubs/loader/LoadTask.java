// Stand-in for Media3's Loader.Loadable (obfuscated library code).
package loader;

public interface LoadTask {
}
