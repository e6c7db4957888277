// Stand-in for the client framework's NSNumberFormatter, which no registry serves: a DecimalFormat
// with US symbols that parses to BigDecimal.
package com.webobjects.foundation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NSNumberFormatter extends DecimalFormat {
    public NSNumberFormatter(String pattern) {
        super(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        setParseBigDecimal(true);
    }
}
