// Webview API bridge: instance registry, messenger, and the pigeon codec that writes proxies as their id.
package bridge;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import webview.InstanceRegistry;
import webview.JavaScriptChannelProxy;

/**
 * Builds a message codec that writes each JavaScript channel proxy as type byte 128 followed by
 * the value InstanceRegistry.id returns for it, and reads that back as the matching entry in the
 * registry's instances.
 */
public class ApiBridge {
    public InstanceRegistry registry;
    public messaging.Messenger messenger;

    public messaging.Codec codec() {
        // Captured in a local, so the codec keeps the registry that was set when codec() ran.
        InstanceRegistry r = registry;
        return new t9.v_2() {
            @Override
            protected void i(ByteArrayOutputStream out, Object value) {
                if (value instanceof JavaScriptChannelProxy) {
                    // Tag 128 goes before the id so the reader's k override can tell a proxy from
                    // a plain number.
                    out.write(128);
                    value = r.id(value);
                }
                super.i(out, value);
            }

            @Override
            protected Object k(int type, ByteBuffer buf) {
                // For tag 128 the next value is read as a number and looked up by its int value;
                // other types use the base codec.
                return type == 128 ? r.instances.get(((Number) j(buf)).intValue()) : super.k(type, buf);
            }
        };
    }
}
