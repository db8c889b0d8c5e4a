// Stand-in for the SecurityGuard SDK's initializer component.
package com.alibaba.wireless.security.open.initialize;

public interface IInitializeComponent {
    void registerInitFinishListener(IInitFinishListener listener);

    interface IInitFinishListener {
    }
}
