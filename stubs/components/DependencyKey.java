// Stand-in for Firebase's Qualified component key (descriptive name).
package components;

public final class DependencyKey {
    public final Class<?> type;

    private DependencyKey(Class<?> type) {
        this.type = type;
    }

    public static DependencyKey forClass(Class<?> type) {
        return new DependencyKey(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
