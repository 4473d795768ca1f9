/*
 * Parses a JSON statistics object into a registration date, balance, coins, monthly and all-time
 * online values and a PlayerStatus, then turns them into chat components. Each constructor call
 * rebuilds the static componentTexts array, so getComponentTexts returns the components of the
 * most recently built instance, or null before any instance exists.
 */
package ru.talvatia.extabmenu.core.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ChatComponentText;

public class PlayerStats
{
    private final String registrationDate;
    private final int balance;
    private final int coins;
    private final int monthOnline;
    private final int totalOnline;
    private final PlayerStatus status;

    private static ChatComponentText[] componentTexts;

    public PlayerStats(String registrationDate, int balance, int coins, int monthOnline, int totalOnline, PlayerStatus status) {
        this.registrationDate = registrationDate;
        this.balance = balance;
        this.coins = coins;
        this.monthOnline = monthOnline;
        this.totalOnline = totalOnline;
        this.status = status;
        componentTexts = formComponents();
    }

    public PlayerStatus getStatus() {
        return status;
    }

    /**
     * Element order is fixed: registration date, balance followed by a fixed text suffix, coins,
     * monthly online, total online, then the status text.
     */
    public ChatComponentText[] formComponents() {
        return new ChatComponentText[] {
                new ChatComponentText(registrationDate),
                new ChatComponentText(balance + " руб."),
                new ChatComponentText(String.valueOf(coins)),
                new ChatComponentText(String.valueOf(monthOnline)),
                new ChatComponentText(String.valueOf(totalOnline)),
                new ChatComponentText(this.status.getStatus())
        };
    }

    public static ChatComponentText[] getComponentTexts() {
        return componentTexts;
    }

    public static PlayerStats fromJson(String jsonString) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(jsonString).getAsJsonObject();

        // Keeps the first ten characters of reg_date and throws StringIndexOutOfBoundsException if
        // the value is shorter; any absent key makes get return null, and the next call on that
        // result then throws.
        String registrationDate = jsonObject.get("reg_date").getAsString().substring(0, 10);
        int balance = jsonObject.get("rubles").getAsInt();
        int coins = jsonObject.get("coins").getAsInt();
        int monthOnline = jsonObject.get("month_online").getAsInt();
        int totalOnline = jsonObject.get("all_time_online").getAsInt();
        JsonObject statusObject = jsonObject.get("status").getAsJsonObject();
        String statusTitle = statusObject.get("title").getAsString();
        String colorString = statusObject.get("color").getAsString();
        // The '#' is dropped and the rest is read as hex, so "#FF8800" gives 16746496.
        int statusColor = Integer.parseInt(colorString.replace("#", ""), 16);

        PlayerStatus playerStatus = new PlayerStatus(statusTitle, statusColor);

        return new PlayerStats(registrationDate, balance, coins, monthOnline, totalOnline, playerStatus);
    }
}
