package ru.talvatia.extabmenu.side.client.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    /**
     * Wraps text at spaces so that no line is longer than maxChars characters; a word longer than
     * that is cut into pieces of maxChars.
     */
    public static List<String> splitIntoLines(String text, int maxChars) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // Several spaces in a row give empty words, which are dropped, so the output always joins
        // words with exactly one space.
        for (String word : text.split(" ")) {
            if (word.isEmpty()) {
                continue;
            }
            // The 1 counts the space that would join the word to the line.
            if (line.length() > 0 && line.length() + 1 + word.length() > maxChars) {
                lines.add(line.toString());
                line.setLength(0);
            }
            // A long word always starts on an empty line. Its last piece stays open for the
            // following words, e.g. "abcdefgh" at 5 gives "abcde", then "fgh". maxChars must be at
            // least 1.
            while (word.length() > maxChars) {
                lines.add(word.substring(0, maxChars));
                word = word.substring(maxChars);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        return lines;
    }
}
