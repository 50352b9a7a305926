/*
 * The base for single-row entities; rowId starts at 1 unless reassigned.
 */
package app.billing.model;

public abstract class Entity {
    public int rowId = 1;
}
