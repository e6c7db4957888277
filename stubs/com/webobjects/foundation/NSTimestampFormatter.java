// Stand-in for the client framework's NSTimestampFormatter, which no registry serves: a
// SimpleDateFormat with English names that takes a Java pattern, or the %-form that the archives use.
package com.webobjects.foundation;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Only %A, %B, %d and %Y are mapped here, and any other directive throws, unlike WebObjects, which
 * also accepts others such as %H or %m.
 */
public class NSTimestampFormatter extends SimpleDateFormat {
    private static final Map<Character, String> DIRECTIVES =
            Map.of('A', "EEEE", 'B', "MMMM", 'd', "dd", 'Y', "yyyy");

    public NSTimestampFormatter(String pattern) {
        super(pattern.indexOf('%') < 0 ? pattern : javaPattern(pattern), Locale.ENGLISH);
    }

    /** "%A, %B %d, %Y" becomes "EEEE', 'MMMM' 'dd', 'yyyy": directives mapped, the rest quoted. */
    private static String javaPattern(String pattern) {
        StringBuilder result = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < pattern.length()) {
                String directive = DIRECTIVES.get(pattern.charAt(++i));
                if (directive == null) {
                    throw new IllegalArgumentException("unsupported directive %" + pattern.charAt(i) + " in " + pattern);
                }
                appendQuoted(result, literal);
                result.append(directive);
            } else {
                literal.append(c);
            }
        }
        appendQuoted(result, literal);
        return result.toString();
    }

    private static void appendQuoted(StringBuilder result, StringBuilder literal) {
        if (literal.length() > 0) {
            result.append('\'').append(literal.toString().replace("'", "''")).append('\'');
            literal.setLength(0);
        }
    }
}
