// Stand-in for a class of Google Tink (renamed here KeyTemplate).
package app.protos;

public class KeyTemplate {

}
