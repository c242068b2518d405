/*
 * Title-cases each space-separated word. Inner runs of spaces survive, so "a  b" gives "A  B".
 * Leading and trailing spaces are dropped.
 */
package me.threadsafe.limitations.util;

/**
 * String utilities
 *
 */
public class Strings {

    /**
     * For example, "FIRE RESISTANCE" becomes "Fire Resistance".
     */
    public static String capitalizeAllWords(String text) {
        StringBuilder builder = new StringBuilder();
        for (String word : text.split(" ")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            if (!word.isEmpty()) {
                builder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
            }
        }
        return builder.toString();
    }
}
