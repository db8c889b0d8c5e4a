// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetChangeReceiver).
package app.dns;

public class NetChangeReceiver {

}
