package ru.talvatia.extabmenu.core.data;

/**
 * A player's status from the stats API: its title and the 0xRRGGBB colour it is shown in.
 */
public class PlayerStatus
{
    private final String status;
    private final int color;

    public PlayerStatus(String status, int color) {
        // Both values are kept exactly as given; nothing checks that the colour fits in 24 bits.
        this.status = status;
        this.color = color;
    }

    public String getStatus() {
        return status;
    }

    public int getColor() {
        return color;
    }
}
