// Stand-in for Firebase's RemoteMessage.Notification (obfuscated name): b title, c body, d image URL.
package C5;

public class d_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public d_2(L4.a_2 params) {
        this.b = params.b("title");
        this.c = params.b("body");
        this.d = params.b("image");
    }
}
