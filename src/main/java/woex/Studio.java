package woex;

import com.webobjects.eocontrol.EOGenericRecord;

import java.math.BigDecimal;
import java.util.List;

/**
 * A studio: its name, its budget and the movies it owns.
 */
public class Studio extends EOGenericRecord
{
    /**
     * The sum of the revenue of this studio's movies.
     */
    public BigDecimal portfolioValue() {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object movie : (List<?>) valueForKey("movies")) {
            Object revenue = ((EOGenericRecord) movie).valueForKey("revenue");
            if (revenue != null) {
                sum = sum.add((BigDecimal) revenue);
            }
        }
        return sum;
    }
}
