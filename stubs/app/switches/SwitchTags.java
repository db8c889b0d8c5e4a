// Stand-in for the Alipay network switch tags (descriptive name app.switches.SwitchTags).
package app.switches;

public class SwitchTags {
}
