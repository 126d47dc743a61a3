// Storage cipher: key a and the authenticated cipher b; e builds one from an authenticated cipher.
package i8;

import javax.crypto.Cipher;

public class e {
    public Object a;
    public Cipher b;

    public e e(Object key, Cipher cipher) {
        e storage = new e();
        storage.a = key;
        storage.b = cipher;
        return storage;
    }
}
