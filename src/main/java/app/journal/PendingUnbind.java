package app.journal;

import kotlin.jvm.internal.Intrinsics;

/** One pending unbind: the owning user, the auth epoch at bind, and the token at bind. */
public final class PendingUnbind {
  public final String userId;
  public final Long authEpoch;
  public final String tokenAtBind;

  public PendingUnbind(String userId, Long authEpoch, String tokenAtBind) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    this.userId = userId;
    this.authEpoch = authEpoch;
    this.tokenAtBind = tokenAtBind;
  }

  /** Composite key: the user id and the token (empty when absent), joined by a NUL character. */
  public String compositeKey() {
    String token = tokenAtBind != null ? tokenAtBind : "";
    return userId + '\u0000' + token;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PendingUnbind)) {
      return false;
    }
    PendingUnbind other = (PendingUnbind) o;
    if (!Intrinsics.areEqual(userId, other.userId)) {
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
    int result = userId.hashCode();
    result = 31 * result + (authEpoch == null ? 0 : authEpoch.hashCode());
    result = 31 * result + (tokenAtBind == null ? 0 : tokenAtBind.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "PendingUnbind(userId=" + userId + ", authEpoch=" + authEpoch + ", tokenAtBind="
        + tokenAtBind + ")";
  }
}
