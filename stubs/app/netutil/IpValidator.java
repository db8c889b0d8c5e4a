// Stand-in for the Alipay transport IP literal check (descriptive name app.netutil.IpValidator).
package app.netutil;

import java.util.regex.Pattern;

public final class IpValidator {
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F:.]+(%\\w+)?");

    private IpValidator() {}

    public static boolean isValidIp(String ip) {
        if (ip == null || ip.isEmpty()) return false;
        return IPV4.matcher(ip).matches() || (ip.indexOf(':') >= 0 && IPV6.matcher(ip).matches());
    }
}
