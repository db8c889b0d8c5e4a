// Stand-in for kotlin.collections.AbstractList / AbstractCollection (obfuscated name).
package ma;

public abstract class c_2<E> extends java.util.AbstractList<E> {
}
