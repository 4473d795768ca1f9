// Stand-in for Minecraft 1.7.10's server-side player (not the real game): a name and the link to its client.
package net.minecraft.entity.player;

import standin.Link;

public class EntityPlayerMP extends EntityPlayer {
    public final Link connection;

    public EntityPlayerMP(String name, Link connection) {
        super(name);
        this.connection = connection;
    }
}
