/*
 * Abstract stream whose subclasses supply read(); its helpers feed bytes into a MessageDigest one
 * at a time, either until end of stream or up to a count.
 */
package cn.galtalor.summer.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public abstract class UpdateMessageDigestInputStream extends InputStream{

    public UpdateMessageDigestInputStream() {
    }


    public void updateMessageDigest(MessageDigest md) throws IOException {
        int read;
        while((read = this.read()) != -1) {
            md.update((byte)read);
        }

    }

    /**
     * Stopping early is not an error; for example, numToRead 10 with 4 bytes left digests those 4
     * bytes.
     */
    public void updateMessageDigest(MessageDigest md, int numToRead) throws IOException {
        for(int i = 0; i < numToRead; ++i) {
            int value = this.read();
            if(value == -1) {
                break;
            }

            md.update((byte)value);
        }

    }
}
