/*
 * Carries the token, user id and API endpoint returned by the liveness setup call, plus a
 * screenshot flag. Equality and hashing cover all four fields, and the three strings are checked
 * non-null at construction.
 */
package app.facial.result;

import kotlin.jvm.internal.Intrinsics;

public final class FacialSetupResult {

    public final String token;
    public final String userId;
    public final String apiEndpoint;
    /**
     * Unlike the other fields this flag is not final, and since equals and hashCode include it,
     * changing it changes both.
     */
    public boolean allowScreenshots;

    public FacialSetupResult(String token, String userId, String apiEndpoint, boolean allowScreenshots) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(apiEndpoint, "apiEndpoint");
        this.token = token;
        this.userId = userId;
        this.apiEndpoint = apiEndpoint;
        this.allowScreenshots = allowScreenshots;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FacialSetupResult)) return false;
        FacialSetupResult other = (FacialSetupResult) obj;
        return Intrinsics.areEqual(token, other.token) &&
                Intrinsics.areEqual(userId, other.userId) &&
                Intrinsics.areEqual(apiEndpoint, other.apiEndpoint) &&
                allowScreenshots == other.allowScreenshots;
    }

    @Override
    public int hashCode() {
        int result = token.hashCode();
        result = result * 31 + userId.hashCode();
        result = result * 31 + apiEndpoint.hashCode();
        // The chain multiplies by 31 at each step, and the flag adds 1 when true, so two results
        // differing only in the flag hash one apart.
        return result * 31 + (allowScreenshots ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FacialSetupResult(" +
                "token=" + token +
                ", userId=" + userId +
                ", apiEndpoint=" + apiEndpoint +
                ", allowScreenshots=" + allowScreenshots +
                ")";
    }
}
