// Stand-in for the SecurityGuard SDK's signing parameter holder.
package com.alibaba.wireless.security.open;

import java.util.Map;

public class SecurityGuardParamContext {
    public Map<String, String> paramMap;
    public String appKey;
    public int requestType;
}
