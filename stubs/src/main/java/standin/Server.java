// Stand-in for the dedicated Minecraft 1.7.10 server (not the real server): loads the mod on the server side,
// listens on loopback, makes each client that joins a player and posts PlayerLoggedInEvent, delivers the mod's
// messages and logs each chat line or command a player sends.
package standin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.minecraft.entity.player.EntityPlayerMP;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Server {
    private static final Logger LOG = LogManager.getLogger("Minecraft");

    private Server() {
    }

    /** Arguments: the mod jar, the config folder, and the port (default 25565). */
    public static void main(String[] args) throws Exception {
        Fml.load(Fml.findMod(new File(args[0])), Side.SERVER, new File(args[1]));
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 25565;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            LOG.info("Listening on " + server.getLocalSocketAddress());
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    private static void serve(Socket socket) {
        EntityPlayerMP player = null;
        try {
            Link link = new Link(socket.getInputStream(), socket.getOutputStream());
            while (true) {
                Link.Frame frame = link.read();
                if (frame.kind == Link.LOGIN) {
                    player = new EntityPlayerMP(frame.text, link);
                    LOG.info(frame.text + " joined the game");
                    FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
                } else if (frame.kind == Link.PACKET) {
                    NetworkRegistry.INSTANCE.deliver(frame.text, frame.payload, Side.SERVER, link);
                } else if (player != null) {
                    // Chat is only logged here; the game also sends it to the other players and
                    // runs commands.
                    LOG.info("<" + player.getDisplayName() + "> " + frame.text);
                }
            }
        } catch (IOException e) {
            LOG.info((player == null ? "A client" : player.getDisplayName()) + " left the game");
        }
    }
}
