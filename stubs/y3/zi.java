// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

/** A stored offline signal, kept as its serialized bytes. */
public class zi {
    private final byte[] data;

    private zi(byte[] data) {
        this.data = data;
    }

    public static zi F(byte[] data) throws en1 {
        if (data == null) {
            throw new en1("no data");
        }
        return new zi(data);
    }
}
