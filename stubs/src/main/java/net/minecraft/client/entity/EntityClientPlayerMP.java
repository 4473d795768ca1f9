// Stand-in for Minecraft 1.7.10's client player (not the real game): closes screens, sends chat lines and
// commands to the server, and prints the chat lines it is shown.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;

import standin.Link;

public class EntityClientPlayerMP extends EntityPlayer {
    private final Minecraft mc;

    public EntityClientPlayerMP(Minecraft mc, String name) {
        super(name);
        this.mc = mc;
    }

    /** Closes the open screen. */
    public void func_71053_j() {
        // This sends no close-window packet, unlike the game.
        mc.func_147108_a(null);
    }

    /** Sends a chat line or command to the server. */
    public void func_71165_d(String message) {
        mc.connection.send(Link.CHAT, message, new byte[0]);
    }

    /** Shows a chat line. */
    public void func_145747_a(IChatComponent component) {
        System.out.println("[CHAT] " + component.func_150254_d());
    }
}
