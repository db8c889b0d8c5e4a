// Stand-in for androidx.collection ArrayMap (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package collection;

public class SmallMap extends java.util.HashMap {
}
