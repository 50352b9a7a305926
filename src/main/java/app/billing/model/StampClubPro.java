/*
 * Holds the Pro entitlement flag for the single-row stampclub_pro table, with rowId taken from
 * Entity. Equality, hashing and text form ignore rowId.
 */
package app.billing.model;

public final class StampClubPro extends Entity {
    public final boolean entitled;

    public StampClubPro(boolean entitled) {
        super();
        this.entitled = entitled;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StampClubPro) {
                StampClubPro stampClubPro = (StampClubPro) other;
                // Only entitled is compared, so two rows with different ids but the same flag are
                // equal.
                if (this.entitled == stampClubPro.entitled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash is 1 for entitled and 0 otherwise; the branch maps any nonzero value to 1,
        // which the 0/1 input already is.
        int value = this.entitled ? 1 : 0;
        int result = value;
        if (value != 0) {
            result = 1;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("StampClubPro(entitled=");
        builder.append(this.entitled);
        builder.append(")");
        return builder.toString();
    }
}
