// Stand-in for mPaaS RPC's configuration check.
package validation;

public final class ConfigValidator {
    public static void validate(Object config) {
    }
}
