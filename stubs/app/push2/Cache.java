// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here Cache).
package app.push2;

public class Cache {

}
