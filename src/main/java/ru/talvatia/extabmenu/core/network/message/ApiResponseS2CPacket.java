/*
 * Network message carrying one response string, encoded as a single UTF-8 string so that fromBytes
 * reads back exactly what toBytes wrote.
 */
package ru.talvatia.extabmenu.core.network.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class ApiResponseS2CPacket implements IMessage{
    private String responseData;

    /**
     * FML uses this constructor to create the instance before fromBytes fills responseData; the
     * sending side uses the one-argument constructor.
     */
    public ApiResponseS2CPacket() {}

    public ApiResponseS2CPacket(String responseData){
        this.responseData = responseData;
    }

    public String getResponseData(){
        return responseData;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.responseData = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.responseData);
    }
}
