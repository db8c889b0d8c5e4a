// Stand-in for a class of Google Tink (renamed here CmacParameters).
package app.keyparams;

public class CmacParameters {

}
