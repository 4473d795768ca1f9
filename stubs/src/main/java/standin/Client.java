// Stand-in for the Minecraft 1.7.10 game client (not the real game): loads the mod on the client side, joins the
// server under a name, ticks 20 times a second, draws the open screen, and takes the player's input as typed
// lines: "key N", "click X Y", "shift click X Y" (GUI units), "size W H" (display pixels) and "quit".
package standin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;

public final class Client {
    private static int mouseX;
    private static int mouseY;

    private Client() {
    }

    /** Arguments: the mod jar, the game folder, the player's name, and the server port (default 25565). */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        Fml.load(Fml.findMod(new File(args[0])), Side.CLIENT, new File(args[1], "config"));
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), args.length > 3 ? Integer.parseInt(args[3]) : 25565);
        mc.connection = new Link(socket.getInputStream(), socket.getOutputStream());
        mc.connection.send(Link.LOGIN, args[2], new byte[0]);
        mc.field_71439_g = new EntityClientPlayerMP(mc, args[2]);

        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        daemon(() -> {
            try {
                while (true) {
                    Link.Frame frame = mc.connection.read();
                    NetworkRegistry.INSTANCE.deliver(frame.text, frame.payload, Side.CLIENT, mc.connection);
                }
            } catch (IOException e) {
                System.out.println("Disconnected from the server");
                input.add("quit");
            }
        });
        daemon(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    input.add(line.trim());
                }
            } catch (IOException e) {
                System.out.println(e);
            }
            input.add("quit");
        });

        GuiScreen shown = null;
        while (true) {
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            for (String line; (line = input.poll()) != null; ) {
                if (line.equals("quit")) {
                    System.exit(0);
                }
                input(line);
            }
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            if (mc.field_71462_r != shown) {
                shown = mc.field_71462_r;
                System.out.println("[SCREEN] " + (shown == null ? "none" : shown.getClass().getSimpleName()));
            }
            if (shown != null) {
                // Partial ticks are fixed at 0 here, where the game passes the fraction of a tick
                // elapsed since the last one.
                shown.func_73863_a(mouseX, mouseY, 0);
            }
            Thread.sleep(50);
        }
    }

    /** Handles one typed line of the player's input, as the game does within a tick. */
    public static void input(String line) {
        Minecraft mc = Minecraft.func_71410_x();
        String[] words = line.trim().split("\\s+");
        GuiScreen.shiftDown = words[0].equals("shift");
        String command = GuiScreen.shiftDown && words.length > 1 ? words[1] : words[0];
        int at = GuiScreen.shiftDown ? 2 : 1;
        if (command.equals("key") && words.length == at + 1) {
            int key = Integer.parseInt(words[at]);
            if (mc.field_71462_r != null) {
                mc.field_71462_r.typeKey('\0', key);
            } else {
                for (KeyBinding binding : mc.field_71474_y.keyBindings) {
                    if (binding.func_151463_i() == key) {
                        binding.press();
                    }
                }
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            }
        } else if (command.equals("click") && words.length == at + 2) {
            mouseX = Integer.parseInt(words[at]);
            mouseY = Integer.parseInt(words[at + 1]);
            if (mc.field_71462_r != null) {
                // Every click counts as button 0 here, where the game passes the button actually
                // pressed.
                mc.field_71462_r.click(mouseX, mouseY, 0);
            }
        } else if (command.equals("size") && words.length == at + 2) {
            mc.field_71443_c = Integer.parseInt(words[at]);
            mc.field_71440_d = Integer.parseInt(words[at + 1]);
        } else {
            System.out.println("Type: key N | click X Y | shift click X Y | size W H | quit");
        }
        GuiScreen.shiftDown = false;
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
