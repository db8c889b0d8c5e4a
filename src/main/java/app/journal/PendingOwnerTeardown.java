package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * One pending owner-scoped teardown: its kind, the owning [userId], the provider binding alias, the auth epoch at
 * bind and the token at bind.
 */
public final class PendingOwnerTeardown {
  /** Which teardown action this is. */
  public final BindingAction kind;

  /** Owning user id. */
  public final String userId;

  /** Provider binding alias; may be `null`. */
  public final String providerBindingAlias;

  /** Auth epoch at bind. */
  public final Long authEpoch;

  /** Token at bind. */
  public final String tokenAtBind;

  /**
   * Only kind is passed to Intrinsics.checkNotNullParameter; the other four fields may be null, and hashCode maps each null
   * to 0.
   */
  public PendingOwnerTeardown(BindingAction kind, String userId, String providerBindingAlias,
      Long authEpoch, String tokenAtBind) {
    Intrinsics.checkNotNullParameter(kind, "kind");
    this.kind = kind;
    this.userId = userId;
    this.providerBindingAlias = providerBindingAlias;
    this.authEpoch = authEpoch;
    this.tokenAtBind = tokenAtBind;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PendingOwnerTeardown)) {
      return false;
    }
    PendingOwnerTeardown other = (PendingOwnerTeardown) o;
    // Enum constants are unique instances, so comparing kind by identity is enough.
    if (kind != other.kind) {
      return false;
    }
    if (!Intrinsics.areEqual(userId, other.userId)) {
      return false;
    }
    if (!Intrinsics.areEqual(providerBindingAlias, other.providerBindingAlias)) {
      return false;
    }
    if (!Intrinsics.areEqual(authEpoch, other.authEpoch)) {
      return false;
    }
    if (!Intrinsics.areEqual(tokenAtBind, other.tokenAtBind)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are hashed in the same order equals checks them, with multiplier 31; any null field
    // adds 0.
    int result = kind.hashCode();
    result = 31 * result + (userId == null ? 0 : userId.hashCode());
    result = 31 * result + (providerBindingAlias == null ? 0 : providerBindingAlias.hashCode());
    result = 31 * result + (authEpoch == null ? 0 : authEpoch.hashCode());
    result = 31 * result + (tokenAtBind == null ? 0 : tokenAtBind.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // The token at bind is written out verbatim, so this text carries it into any log that prints
    // the object.
    return "PendingOwnerTeardown(kind=" + kind + ", userId=" + userId + ", providerBindingAlias="
        + providerBindingAlias + ", authEpoch=" + authEpoch + ", tokenAtBind=" + tokenAtBind + ")";
  }
}
