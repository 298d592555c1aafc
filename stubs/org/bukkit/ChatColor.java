// Stands in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

import java.util.regex.Pattern;

/** The chat colours that BetterInfo uses, each shown as the section sign and its code. */
public enum ChatColor {
    DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), RED('c'), LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /** Puts the section sign in place of altColorChar wherever a colour or format code follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
