/*
 * Network message carrying one username, written and read as a single UTF-8 string with the same
 * layout in toBytes and fromBytes.
 */
package ru.talvatia.extabmenu.core.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class ApiRequestC2SPacket implements IMessage
{
    private String username;

    /**
     * FML creates the message through this no-argument constructor on the receiving side and then
     * fills username through fromBytes.
     */
    public ApiRequestC2SPacket() {}

    public ApiRequestC2SPacket(String username){
        this.username = username;
    }

    public String getUsername(){
        return username;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.username = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.username);
    }
}
