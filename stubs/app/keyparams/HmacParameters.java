// Stand-in for a class of Google Tink (renamed here HmacParameters).
package app.keyparams;

public class HmacParameters {

}
