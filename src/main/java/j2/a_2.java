// Crypto info of an encrypted sample.
package j2;

public class a_2 {
    public android.media.MediaCodec.CryptoInfo i;
}
