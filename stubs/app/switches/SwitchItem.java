// Stand-in for an Alipay network switch item (descriptive name app.switches.SwitchItem).
package app.switches;

public class SwitchItem {
}
