/*
 * Immutable value pairing an accepted flag with a BindingStatus, with value equality over both
 * fields and a toString that prints each.
 */
package app.journal;

/**
 * status may be null; hashCode hashes a null status as 0.
 */
public final class AcceptedUnbind {

    public final boolean accepted;
    public final BindingStatus status;

    public AcceptedUnbind(boolean accepted, BindingStatus status) {
        this.accepted = accepted;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AcceptedUnbind) {
                AcceptedUnbind unbind = (AcceptedUnbind) other;
                // status is compared by reference, which for enum constants is equality; two null
                // statuses count as equal.
                return this.accepted == unbind.accepted && this.status == unbind.status;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: accepted=true and status=null give Boolean.hashCode(true)=1231, times 31, which
        // is 38161.
        return Boolean.hashCode(this.accepted) * 31 + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public String toString() {
        return "AcceptedUnbind(accepted=" + this.accepted + ", status=" + this.status + ")";
    }
}
