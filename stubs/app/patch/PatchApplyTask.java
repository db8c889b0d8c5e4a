// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here PatchApplyTask).
package app.patch;

public class PatchApplyTask extends PatchTask {

}
