// Stand-in for a Firebase set-of-contributions holder (descriptive name).
package contrib;

import java.util.Set;

public final class ContributionSet {
    public final Set set;

    public ContributionSet(Set set) {
        this.set = set;
    }
}
