/*
 * Holds a donation level for the single-row donation table. Its equality, hashing and text form
 * depend on level alone.
 */
package app.billing.model;

/**
 * Records a level of donation. Inherit a rowId.
 */
public final class Donation extends Entity {
    public final int level;

    public Donation(int level) {
        super();
        this.level = level;
    }

    /**
     * rowId is not compared, so Donation(3) with rowId 1 equals Donation(3) with rowId 2.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Donation) {
                Donation donation = (Donation) other;
                if (this.level == donation.level) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The level is its own hash, which stays consistent with equals ignoring rowId.
        return this.level;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Donation(level=");
        builder.append(this.level);
        builder.append(")");
        return builder.toString();
    }
}
