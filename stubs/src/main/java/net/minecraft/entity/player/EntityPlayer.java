// Stand-in for Minecraft 1.7.10's player (not the real game): a player is its name here.
package net.minecraft.entity.player;

public abstract class EntityPlayer {
    private final String name;

    protected EntityPlayer(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }
}
