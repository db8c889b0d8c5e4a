// Stand-in for an obfuscated library comparator family (Wire field/label orderings; 7 orders IP-rank models by grade).
package A2;

import java.lang.reflect.Field;
import java.util.Comparator;

public final class i_2 implements Comparator {
    private final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 9:
                return ((Field) a).getName().compareTo(((Field) b).getName());
            case 7: // higher grade first
                return Float.compare(((ipmodel.IpRankModel) b).grade, ((ipmodel.IpRankModel) a).grade);
            case 12:
                return ((Enum<?>) a).name().compareTo(((Enum<?>) b).name());
            default:
                throw new UnsupportedOperationException("comparator kind " + kind);
        }
    }
}
