/*
 * Listener with no members of its own that SecurityInitializer registers for Security Guard
 * init-finish notifications.
 */
package sso.security;

import com.alibaba.wireless.security.open.initialize.IInitializeComponent;

public final class SecInitFinishListener implements IInitializeComponent.IInitFinishListener {
}
