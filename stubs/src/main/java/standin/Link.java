// Stand-in for the game's network connection (not the real Minecraft protocol): frames over one socket
// between the client and server stand-ins, each a kind, a text and a payload.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class Link {
    /** The client's name when it joins. */
    public static final int LOGIN = 0;
    /** A mod message: the text is the channel, the payload its bytes. */
    public static final int PACKET = 1;
    /** A chat line or command the player sends. */
    public static final int CHAT = 2;

    private final DataInputStream in;
    private final DataOutputStream out;

    public Link(InputStream in, OutputStream out) {
        this.in = new DataInputStream(in);
        this.out = new DataOutputStream(out);
    }

    public synchronized void send(int kind, String text, byte[] payload) {
        try {
            out.writeByte(kind);
            out.writeUTF(text);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next frame; throws at the end of the stream. */
    public Frame read() throws IOException {
        int kind = in.readByte();
        String text = in.readUTF();
        byte[] payload = new byte[in.readInt()];
        in.readFully(payload);
        return new Frame(kind, text, payload);
    }

    public static final class Frame {
        public final int kind;
        public final String text;
        public final byte[] payload;

        Frame(int kind, String text, byte[] payload) {
            this.kind = kind;
            this.text = text;
            this.payload = payload;
        }
    }
}
