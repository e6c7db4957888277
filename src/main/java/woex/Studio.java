/*
 * A record whose two methods reach related records by key-value coding: one sums the revenue of
 * the list under movies, and the other sets studio on each movie of a selected talent.
 */
package woex;

import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eointerface.EODisplayGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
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
        // The movies key must give a List, and an empty one leaves the sum at zero.
        for (Object movie : (List<?>) valueForKey("movies")) {
            Object revenue = ((EOGenericRecord) movie).valueForKey("revenue");
            // A movie with no revenue adds nothing, so a studio whose movies have no revenue still
            // shows $0.00.
            if (revenue != null) {
                sum = sum.add((BigDecimal) revenue);
            }
        }
        return sum;
    }

    /**
     * Moves every movie that the group's selected talent stars in to this studio. With no talent
     * selected it does nothing.
     */
    public void buyAllMoviesStarringTalent(EODisplayGroup talentDisplayGroup) {
        EOGenericRecord talent = (EOGenericRecord) talentDisplayGroup.selectedObject();
        if (talent == null) {
            return;
        }
        // The talent's list is copied before the loop, so any change that setting studio makes to
        // related lists cannot disturb the iteration.
        for (Object movie : new ArrayList<>((List<?>) talent.valueForKey("movies"))) {
            ((EOGenericRecord) movie).takeValueForKey(this, "studio");
        }
    }
}
