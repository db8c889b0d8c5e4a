// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here IpcBinder).
package app.ipcbinder;

public class IpcBinder {

}
