/*
 * Integration tests on a loaded client. The first checks that the expected key=value lines are in
 * client.cfg and that a key binding with code 62 exists. It also checks that the three packets
 * encode with discriminators 0, 1 and 2, and that 18 font fields are filled. The second installs
 * an https handler that serves a 64 by 32 PNG for one login and HTML for another, then checks the
 * skin texture after the first client tick.
 */
package ru.talvatia.extabmenu;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.talvatia.extabmenu.core.network.message.ApiRequestC2SPacket;
import ru.talvatia.extabmenu.core.network.message.ApiResponseS2CPacket;
import ru.talvatia.extabmenu.core.network.message.UpdatePageContentS2CPacket;
import ru.talvatia.extabmenu.side.client.screen.pages.Page;
import ru.talvatia.extabmenu.side.client.utils.FontContainer;
import ru.talvatia.extabmenu.side.client.utils.ImageUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ClientLoadTest {
    @BeforeClass
    public static void load() throws Exception {
        TestHost.loadClient();
    }

    @Test
    public void loadWritesTheConfigRegistersTheKeyAndChannelAndBuildsEveryFont() throws Exception {
        String cfg = TestHost.clientCfg();
        // Each expected line is matched together with its "\n", so a longer value such as
        // "gui_scale=20" cannot pass as "gui_scale=2".
        for (String line : new String[] {"dark_theme=false", "active_tab=true", "gui_scale=2", "page=1", "font=false", "y_offset=0", "x_offset=1", "hd_scale=1.0"}) {
            assertTrue(line, cfg.contains(line + "\n"));
        }

        boolean registered = false;
        for (KeyBinding key : Minecraft.func_71410_x().field_71474_y.keyBindings) {
            // The flag is OR-ed, so a match in any one binding is enough.
            registered |= key.func_151463_i() == 62;
        }
        assertTrue(registered);

        byte[][] messages = {
                ExTabMenu.getPacketManager().getINSTANCE().encode(new ApiRequestC2SPacket("Steve")),
                ExTabMenu.getPacketManager().getINSTANCE().encode(new ApiResponseS2CPacket("{}")),
                ExTabMenu.getPacketManager().getINSTANCE().encode(new UpdatePageContentS2CPacket())
        };
        for (int i = 0; i < messages.length; i++) {
            // The first byte of each encoded message is taken as its discriminator, and it must
            // equal the packet's place in this array: request 0, response 1, page content 2.
            assertEquals(i, messages[i][0]);
        }

        int fonts = 0;
        for (Field field : FontContainer.class.getFields()) {
            // Only public fields whose names end in a digit count as fonts. field.get(null) only
            // works if they are static.
            if (field.getName().matches(".*\\d")) {
                assertNotNull(field.getName(), field.get(null));
                fonts++;
            }
        }
        assertEquals(18, fonts);
    }

    @Test
    public void firstTickFetchesTheSkinAndRegistersIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", png);
        // URL.setURLStreamHandlerFactory can be called only once per JVM, so this test can install
        // its handler only once. Returning null for other protocols leaves them to the default
        // handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new java.net.URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        // The "Alex" login gets HTML and the "Steve" login gets the PNG. Any other
                        // address throws, so a request to an unexpected URL makes the fetch fail.
                        if (url.toString().equals("https://skins.example/engine/ajax/lk/skin3d.php?login=Alex")) {
                            return new ByteArrayInputStream("<html>No such user</html>".getBytes("UTF-8"));
                        }
                        if (!url.toString().equals("https://skins.example/engine/ajax/lk/skin3d.php?login=Steve")) {
                            throw new IOException("unexpected " + url);
                        }
                        return new ByteArrayInputStream(png.toByteArray());
                    }
                };
            }
        });

        // One START client tick on the FML bus is enough to fetch and register the skin.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));

        // 64 * 32 = 2048 entries: the pixel array of the texture under Page.SKIN is as large as
        // the served image.
        assertEquals(64 * 32, Minecraft.func_71410_x().func_110434_K().func_110581_b(Page.SKIN).func_110565_c().length);

        // An answer that is no image is logged, and the skin keeps what it held.
        ImageUtils.initSkinImage("Alex");
        assertEquals(64 * 32, Minecraft.func_71410_x().func_110434_K().func_110581_b(Page.SKIN).func_110565_c().length);
    }
}
